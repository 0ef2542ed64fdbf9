/*
 * Hosts the settings screen: it shows a SettingsFragment in R.id.container and takes the ringtone
 * picker's result. onRingtoneChanged checks the returned URI, and saveRingtone stores it in
 * userPrefsRepository, then finds the fragment by its "pref_tag" tag to rebuild its preferences.
 * The tag used in onCreate and in saveRingtone must therefore stay the same.
 */
package com.quanobex.moonworshipper.ui.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import app.base.BaseBindingActivity
import app.binding.SettingsBinding
import app.screen.SettingsActivityKey
import app.settings.SettingsFragment
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.ringtones.RingtonePickerActivity
import org.michaelevans.aftermath.OnActivityResult

class SettingsActivity : BaseBindingActivity<SettingsBinding>() {

    companion object {

        /**
         * Launches this screen from any binding activity; with(activity) makes that activity the
         * Intent's context.
         */
        fun start(activity: BaseBindingActivity<*>) = with(activity) {
            startActivity(Intent(this, SettingsActivity::class.java))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both calls need an action bar from the theme, and the !! throws if there is none.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true);
        supportActionBar!!.setDisplayShowHomeEnabled(false);

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, SettingsFragment(), "pref_tag")
            .commit()

    }

    override fun inflateBinding(inflater: LayoutInflater): SettingsBinding {
        return SettingsBinding.inflate(inflater)
    }

    @OnActivityResult(64)
    fun onRingtoneChanged(result: Int, data: Intent?) {
        if (result != Activity.RESULT_OK) return
        if (data == null) return

        val uri = data.getParcelableExtra<Uri>(RingtonePickerActivity.EXTRA_URI)
        val ringtoneType = data.getStringExtra(RingtonePickerActivity.EXTRA_TYPE)

        // A "wakey" type is saved directly, without the readability check below.
        if (ringtoneType != null && ringtoneType.contentEquals("wakey")) {
            saveRingtone(uri!!, ringtoneType)
            return
        }

        var canBeAccessed = false
        // A null URI leaves canBeAccessed false. A non-null cursor from the query proves the URI
        // can be read and is closed at once, while a null cursor or a SecurityException leaves the
        // ringtone unsaved.
        uri?.let {
            try {
                contentResolver.query(uri, null, null, null, null)?.also { canBeAccessed = true }?.close()
            } catch (e: SecurityException) {
                // The ringtone cannot be read, so it is not saved
            }
        }

        if (canBeAccessed) {
            saveRingtone(uri!!, ringtoneType!!)
        }

    }

    private fun saveRingtone(uri: Uri, ringtoneType: String) {
        app.userPrefsRepository.setDefaultRingtone(uri.toString(), ringtoneType)

        val fragment = supportFragmentManager.findFragmentByTag("pref_tag") as SettingsFragment
        fragment.setupPreferences()
    }

    override fun onStart() {
        super.onStart()
        // Sends one tracking event per start, not once per creation.
        app.analytics.trackEvents(SettingsActivityKey())
    }
}
