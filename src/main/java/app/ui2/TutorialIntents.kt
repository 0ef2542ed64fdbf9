/*
 * Builds the intent that launches the tutorial and checks preferences to decide whether the
 * tutorial is still due.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import com.quanobex.moonworshipper.ui.main.MainActivity
import com.quanobex.moonworshipper.ui.tutorial.AlarmTutorialActivity
import app.alarm.prefs.TutorialDonePreference

object TutorialIntents {
    fun createTutorialIntent(context: Context): Intent {
        return Intent(context, AlarmTutorialActivity::class.java).apply {
            // The firstLaunch extra is always set to true here.
            putExtra("firstLaunch", true)
        }
    }

    fun shouldShowTutorial(mainActivity: MainActivity): Boolean {
        // The tutorial stays due until the tutorial-done flag is stored as true.
        return !mainActivity.app.preferences.getBooleanValue(TutorialDonePreference())
    }
}
