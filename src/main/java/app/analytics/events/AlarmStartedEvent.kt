/*
 * Builds the alarm-started event, taking ringtone type and URI from the alarm when present and
 * otherwise from the supplied defaults, and reporting whether the alarm had no ringtone URI of its
 * own.
 */
package app.analytics.events

import android.net.Uri
import app.analytics2.DispatchProvider
import app.info.InfoEvent
import app.analytics.names.AnalyticsEventNames
import com.xo.pixels.alarm.data.entity.AlarmEntity

class AlarmStartedEvent(
    private val alarm: AlarmEntity?,
    private val defaultType: String,
    private val defaultUri: String
) : InfoEvent {
  override fun isEnabled(kit: DispatchProvider) = super.isEnabled(kit)
  override fun eventName(kit: DispatchProvider): String {
    return AnalyticsEventNames.AlarmStarted.eventName
  }

  override fun params(kit: DispatchProvider): MutableMap<String, Any> {
    return super.params(kit).apply {
      val type: String = alarm?.ringtoneType ?: defaultType
      val uri: String = alarm?.ringtoneUri ?: defaultUri
      put("ringtone_type", type)
      if (type == "wakey") {
        val uriParam = Uri.parse(uri).host?.replace("ringtone_", "") ?: "unknown"
        put("wakey_ringtone", uriParam)
      }
      put("is_default", alarm?.ringtoneUri == null)
    }
  }
}
