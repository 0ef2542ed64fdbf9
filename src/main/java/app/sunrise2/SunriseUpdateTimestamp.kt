package app.sunrise2

import app.event.DismissEvent
import java.util.concurrent.TimeUnit

class SunriseUpdateTimestamp(
  override var value: Long? = null
) : DismissEvent {

  override val key = "lastSunriseUpdateTimestamp"

  override val defaultValue = 0L

  // True when the last update happened less than 24 hours ago.
  fun isSunriseFresh(): Boolean {
    val now = System.currentTimeMillis()
    // A null value falls back to 0, so an unset timestamp reads stale.
    return (now - (value ?: defaultValue)) < TimeUnit.HOURS.toMillis(24)
  }
}
