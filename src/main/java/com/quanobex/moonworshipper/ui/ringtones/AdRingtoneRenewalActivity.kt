/*
 * Shows a renewal screen for one ad-unlocked ringtone, identified by the resource name passed
 * through createIntent. onCreate reads that name, its display title and the remaining unlock
 * hours, then renders AdRingtoneUnlockScreen, whose callbacks drive everything else. Watching an
 * ad goes through showRenewalDialog, which loads and then shows an ad and, when showAd calls its
 * completion callback, stores a new expiry, schedules the expiration notice and sets the saveable
 * watched flag. Choosing a subscription starts SubscriptionActivity with request code 42, and its
 * result comes back through onActivityResult to onPurchaseResult, which closes the screen on
 * success.
 */
package com.quanobex.moonworshipper.ui.ringtones

import app.analytics.events.PurchaseSource
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.core.view.WindowCompat
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import log.Logger
import app.notification.RingtoneExpirationNotifier
import app.notification.schedule
import org.michaelevans.aftermath.Aftermath
import org.michaelevans.aftermath.OnActivityResult
import app.ringtone.RingtoneAdManager
import app.ringtone.RingtoneUnlockStore
import app.ringtones.AdRingtoneUnlockScreen
import app.theme.QualaVia as alarmTheme
import java.util.concurrent.TimeUnit

class AdRingtoneRenewalActivity : ComponentActivity() {

    companion object {
        /**
         * The extra key must match the one onCreate reads, or the activity logs an error and
         * finishes immediately.
         */
        fun createIntent(context: Context, ringtoneResourceName: String): Intent {
            return Intent(context, AdRingtoneRenewalActivity::class.java).apply {
                putExtra("ringtone_resource_name", ringtoneResourceName)
            }
        }
    }

    /**
     * Set in onCreate only after the extra has been checked for null, so the composable callbacks
     * and showRenewalDialog can rely on it being initialized.
     */
    private lateinit var ringtoneResourceName: String
    private var title: String = ""
    private val app get() = application as App

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)

        val resourceName = intent.getStringExtra("ringtone_resource_name")
        if (resourceName == null) {
            Logger.error("Missing ringtone resource name")
            finish()
            return
        }
        ringtoneResourceName = resourceName
        // Falls back to the raw resource name when the catalog has no entry, so an unknown
        // ringtone is shown under its resource name.
        title = app.ringtoneCatalog.findRingtone(ringtoneResourceName)?.title
            ?: ringtoneResourceName

        // Remaining unlock time, 0 when the ringtone has no unlock record
        val unlockInfo = RingtoneUnlockStore.getUnlockInfo(this, ringtoneResourceName)
        val expiration = unlockInfo?.hoursUntilExpiration ?: 0L

        setContent {
            // rememberSaveable keeps the unlocked state across recreation such as rotation, so a
            // completed ad is not lost and the screen stays unlocked.
            var watched by rememberSaveable { mutableStateOf(false) }

            alarmTheme {
                AdRingtoneUnlockScreen(
                    ringtoneTitle = title,
                    ringtoneResourceName = ringtoneResourceName,
                    isUnlocked = watched,
                    hasSubscription = false,
                    expirationHours = expiration,
                    onWatchAd = { showRenewalDialog { watched = true } },
                    onUnlockWithSubscription = {
                        startActivityForResult(
                            SubscriptionActivity.createIntentWithMessage(
                                this@AdRingtoneRenewalActivity,
                                PurchaseSource.PurchaseTrigger.WakeyRingtones
                            ),
                            42
                        )
                    },
                    onClose = { finish() },
                )
            }
        }
    }

    /**
     * If loading fails, only an error is logged and onRenewed is never called, so the screen stays
     * locked.
     */
    private fun showRenewalDialog(onRenewed: () -> Unit) {
        RingtoneAdManager.loadAd(
            this,
            {
                RingtoneAdManager.showAd(
                    this,
                    ringtoneResourceName,
                    {
                        // A renewal unlocks the ringtone for another 30 days from now
                        val expiresAt = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30L)
                        // The expiry is stored and the notice scheduled before onRenewed runs, so
                        // the UI only shows the ringtone as unlocked once the new unlock is saved.
                        app.wakeySimplePrefs.saveAdUnlockedRingtone(ringtoneResourceName, expiresAt)
                        RingtoneExpirationNotifier.schedule(this, ringtoneResourceName)
                        onRenewed()
                    },
                    {},
                )
            },
            { errorMessage -> Logger.error("Failed to load rewarded ad: $errorMessage") },
        )
    }

    /**
     * The code 42 must match the request code passed to startActivityForResult; any result other
     * than RESULT_OK leaves the screen open.
     */
    @OnActivityResult(42)
    fun onPurchaseResult(result: Int, data: Intent?) {
        if (result == android.app.Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards each result to Aftermath, which dispatches it to the method annotated with the
        // matching request code; without this call onPurchaseResult would never run.
        Aftermath.onActivityResult(this, requestCode, resultCode, data)
    }
}
