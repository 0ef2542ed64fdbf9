/*
 * Routes the main screen's menu and drawer selections to actions: opening external pages through
 * UrlLauncher, starting other screens from the held MainActivity, clearing vacation mode in the
 * user preferences, or adding a random achievement in a coroutine. All dispatch happens in
 * onMenuItemSelected, which is the only caller of the private helpers and the companion URLs. The
 * Boolean result is true only for the vacation mode, about, achievements and leaderboard items;
 * every other branch, and any id not listed, falls through to false.
 */
package app.mainmenu

import android.content.Intent
import android.view.MenuItem
import androidx.lifecycle.LifecycleCoroutineScope
import app.achievements.Achievements
import app.analytics.events.PurchaseSource
import app.util.FlavorSelector
import app.util.UrlLauncher
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.features.achievements.ui.LeaderboardActivity
import com.quanobex.moonworshipper.features.achievements.ui.AchievementsActivity
import com.quanobex.moonworshipper.features.profile.ProfileActivity
import com.quanobex.moonworshipper.features.stats.StatsActivity
import com.quanobex.moonworshipper.ui.dialogs.AboutDialogActivity
import com.quanobex.moonworshipper.ui.main.MainActivity
import com.quanobex.moonworshipper.ui.nightstand.NightstandActivity
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import com.quanobex.moonworshipper.ui.settings.SettingsActivity
import com.quanobex.moonworshipper.ui.tutorial.AlarmTutorialActivity
import kotlinx.coroutines.launch

/**
 * Takes the owning MainActivity for starting screens and reading strings, the App for repositories
 * and use cases, the activity's lifecycle scope for coroutine work, and a callback that the
 * achievement branch calls after adding one.
 */
class MainMenuHandler
    (
    private val activity: MainActivity,
    private val app: App,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val syncAndShowAchievements: () -> Unit
) {

    // Example: menu_settings starts SettingsActivity and then reaches the final return, giving
    // false, while menu_about returns true right after starting the about screen.
    fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_twitterx -> {
                activity.getString(R.string.service_twitter).also {
                    UrlLauncher.openServiceUrl(
                        activity,
                        "https://social.example/alarmclockapp/",
                        it
                    )
                }
            }

            R.id.menu_reddit -> {
                activity.getString(R.string.service_reddit).also {
                    UrlLauncher.openServiceUrl(
                        activity, "https://forum.example/r/alarmclockapp",
                        it
                    )
                }
            }

            R.id.menu_vacation_mode -> {
                resetVacationMode()
                return true
            }

            R.id.menu_tutorial -> {
                AlarmTutorialActivity.start(activity, false)
            }

            // launch returns at once, so the handler does not wait; inside the coroutine
            // syncAndShowAchievements runs only after addAchievement returns, and the work is
            // cancelled with the activity's lifecycle scope.
            R.id.menu_test_achievement -> lifecycleScope.launch {
                // random() throws NoSuchElementException if Achievements.getAll() is empty.
                app.addAchievementUseCase.addAchievement(Achievements.getAll().random())
                syncAndShowAchievements()
            }

            R.id.menu_about -> {
                activity.startActivity(AboutDialogActivity.createIntent(activity))
                return true
            }
            R.id.menu_settings -> SettingsActivity.start(activity)
            R.id.nav_statistics -> activity.startActivity(StatsActivity.newIntent(activity))
            R.id.nav_profile -> activity.startActivity(ProfileActivity.createIntent(activity))
            // The purchase screen is told that the navigation drawer was the trigger.
            R.id.nav_premium -> activity.startActivity(
                SubscriptionActivity.createIntent(
                    activity,
                    PurchaseSource.PurchaseTrigger.NavigationDrawer
                )
            )

            R.id.menu_achievements -> {
                activity.startActivity(
                    AchievementsActivity.newIntent(
                        activity
                    )
                )
                return true
            }

            R.id.menu_leaderboard -> {
                activity.startActivity(LeaderboardActivity.newIntent(activity))
                return true
            }
            R.id.menu_nightstand -> finishAndLaunchNightstand()
            // The terms link of the current flavor.
            R.id.menu_terms_of_use -> (if (FlavorSelector.isWakey) getWakeyTermsUrl() else getMinimalAlarmTermsUrl()).also {

                // The flavor-chosen URL is passed as the link and the localized terms-of-use
                // string as the service label, in the same argument order as the social links
                // above.
                UrlLauncher.openServiceUrl(
                    activity,
                    it,
                    activity.getString(R.string.service_terms_of_use)
                )
            }
        }
        return false
    }

    // Finishes the main activity before starting the nightstand screen, so pressing back there
    // does not return to this activity.
    private fun finishAndLaunchNightstand() {
        activity.finish()
        activity.startActivity(Intent(activity, NightstandActivity::class.java))
    }

    private fun resetVacationMode() {
        // Always writes false; this handler never sets it to true.
        app.userPrefsRepository.vacationMode = false
    }

    // Fixed legal URLs; the menu_terms_of_use branch picks one of two by FlavorSelector.isWakey.
    companion object {
        private fun getWakeyTermsUrl(): String {
            return "https://legal.example/app-terms-of-use/home"
        }

        private fun getMinimalAlarmTermsUrl(): String {
            return "https://legal.example/alarm-terms/home"
        }

        private fun getMinimalTermsUrl(): String {
            return "https://legal.example/alarm-terms/home"
        }

        private fun getMinimalTermsLink(): String {
            return "https://legal.example/alarm-terms/home"
        }


    }
}
