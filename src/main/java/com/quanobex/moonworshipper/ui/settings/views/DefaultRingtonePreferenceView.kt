/*
 * A preference row for the default ringtone: its summary shows the stored ringtone's title, and a
 * click opens a picker on that ringtone. Both paths read the URI and type from userPrefsRepository
 * on the io executor, then post to this view's handler. The RingtoneResolver lookup runs inside
 * the posted runnable. startRingtoneLookup drives the summary path, and the click listener drives
 * the picker path through resolveInBackground, postSummary and playRingtone.
 */
package com.quanobex.moonworshipper.ui.settings.views

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.util.AttributeSet
import androidx.preference.Preference
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import app.ringtones.RingtoneIntents
import app.ringtones.RingtoneResolver

class DefaultRingtonePreferenceView(context: Context, attrs: AttributeSet?) :
    Preference(context, attrs) {

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the view. That is where the summary changes and the picker launch run.
     */
    private val handler = Handler()

    init {
        key = "default_ringtone"
        title = context?.getString(R.string.setting_defaultRingtone_title)
        setIcon(R.drawable.ic_notifications_active_white_24dp)
        // Every click goes to resolveInBackground, whose return value tells the preference whether
        // the click was handled.
        onPreferenceClickListener = Preference.OnPreferenceClickListener { resolveInBackground(context, this, it) }

    }

    fun startRingtoneLookup() {
        // With no context the lookup is skipped and the summary keeps its current text.
        val prefContext = context ?: return
        App.get(prefContext).appExecutors.ioExecutor.execute { updateSummary(prefContext, this) }
    }

    companion object {

        fun updateSummary(
            context: Context,
            defaultRingtonePreferenceView: DefaultRingtonePreferenceView
        ) {

            postSummaryUpdate(context, defaultRingtonePreferenceView)

        }

        fun updateSummaryFromUri(context: Context, preferenceView: DefaultRingtonePreferenceView, uri: String, type: String) {
            setSummaryFromUri(context, preferenceView, uri, type)
        }

        private fun postSummaryUpdate(
            context: Context,
            preferenceView: DefaultRingtonePreferenceView
        ) {

            val prefs = App.get(context).userPrefsRepository

            val uri = prefs.defaultRingtoneUri
            val type = prefs.defaultRingtoneType

            val summaryUpdate = Runnable { updateSummaryFromUri(context, preferenceView, uri, type) }

            preferenceView.handler.post(summaryUpdate)

        }

        private fun setSummaryFromUri(context: Context, preferenceView: DefaultRingtonePreferenceView, uri: String, type: String) {
            val RingtoneProvider = RingtoneResolver(context)
            val result = RingtoneProvider.createRingtone(Uri.parse(uri), type)
            // A null ringtone or a null title falls back to the no-ringtone string, so the summary
            // is always set.
            val name = result?.title ?: context.getString(R.string.alarmListView_noRingtone)

            preferenceView.summary = name
        }

        private fun resolveInBackground(context: Context?, preferenceView: DefaultRingtonePreferenceView, pref: Preference?): Boolean {
            // Returns true once the work is queued, or false when context is null; pref is not
            // read.
            context?.let {
                App.get(context).appExecutors.ioExecutor.execute { postSummary(preferenceView, context) }
                return true
            }
            return false
        }

        private fun postSummary(
            handledRingtone: DefaultRingtonePreferenceView,
            context: Context
        ) {

            val prefs = App.get(context).userPrefsRepository

            val uri = prefs.defaultRingtoneUri
            val type = prefs.defaultRingtoneType

            val summaryUpdate = Runnable { playRingtone(uri, type, context) }

            handledRingtone.handler.post(summaryUpdate)

        }

        private fun playRingtone(uriString: String, type: String, context: Context) {
            val RingtoneProvider = RingtoneResolver(context)
            val result = RingtoneProvider.createRingtone(Uri.parse(uriString), type)
            result?.let {
                RingtoneIntents.startPicker(context, it)
            }
        }
    }

}
