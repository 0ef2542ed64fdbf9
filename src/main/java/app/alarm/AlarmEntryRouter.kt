/*
 * Sends the alarm entry point through a tutorial when one is due, and returns true only when the
 * tutorial replaced the main activity.
 */
package app.alarm

import app.ui2.TutorialIntents
import com.quanobex.moonworshipper.ui.main.MainActivity
import com.quanobex.moonworshipper.ui.tutorial.AlarmTutorialActivity

class AlarmEntryRouter(
    private val activity: MainActivity
) {

    fun openAlarmScreen(): Boolean {
        if (!TutorialIntents.shouldShowTutorial(activity)) {
            return false
        }
        val tutorialIntent = TutorialIntents.createTutorialIntent(activity) ?: return false
        val className = tutorialIntent.component?.className
        // The alarm tutorial opens on top without finishing the main activity, so false is
        // returned.
        if (className == AlarmTutorialActivity::class.java.name) {
            AlarmTutorialActivity.start(activity, true)
            return false
        }
        activity.startActivity(tutorialIntent)
        activity.finish()
        return true
    }
}
