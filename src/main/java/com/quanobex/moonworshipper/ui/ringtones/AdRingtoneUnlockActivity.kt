/*
 * Lets the user unlock one ringtone, named by an intent extra, either by watching a rewarded ad or
 * by buying a subscription, and returns that ringtone's URI to the caller. If a stored ad unlock
 * is still active, onCreate returns that result and finishes at once; otherwise it shows a Compose
 * screen whose callbacks drive the rest. The ad path runs loadAd, then showAd, then
 * grantTrialUnlock, which stores an expiry and sets the result but leaves the screen open. The
 * subscription path starts SubscriptionActivity with request code 42, and onActivityResult passes
 * the answer to Aftermath, which routes it to onPurchaseResult.
 */
package com.quanobex.moonworshipper.ui.ringtones

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.core.view.WindowCompat
import app.analytics.events.PurchaseSource
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import logging.Logger
import java.util.concurrent.TimeUnit
import org.michaelevans.aftermath.Aftermath
import org.michaelevans.aftermath.OnActivityResult
import app.ringtone.RingtoneAdManager
import app.ringtones.AdRingtoneUnlockScreen
import app.theme.QualaVia

class AdRingtoneUnlockActivity : ComponentActivity() {

	/**
	 * Set in onCreate before any callback can read it; the early-finish path returns before
	 * setContent, so no callback sees it unset.
	 */
	private lateinit var ringtoneResourceName: String
	private var displayTitle: String = ""

	companion object {
		fun createIntent(context: Context, ringtoneResourceName: String): Intent {
			return Intent(context, AdRingtoneUnlockActivity::class.java).apply {
				putExtra("ringtone_resource_name", ringtoneResourceName)
			}
		}
	}

	private val moonApp get() = application as App

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		WindowCompat.setDecorFitsSystemWindows(window, false)

		// Without the extra, the activity finishes without calling setResult, so the caller gets
		// the default RESULT_CANCELED.
		ringtoneResourceName = intent.getStringExtra("ringtone_resource_name") ?: run {
			Logger.error("Missing ringtone resource name")
			finish()
			return
		}

		val ringtone = moonApp.ringtoneCatalog.findRingtone(ringtoneResourceName)
		// Falls back to the raw resource name when the catalog has no entry; the URI extras below
		// are then null.
		displayTitle = ringtone?.title ?: ringtoneResourceName

		if (moonApp.wakeySimplePrefs.isAdUnlockedRingtoneActive(ringtoneResourceName)) {
			setResult(Activity.RESULT_OK, Intent().apply {
				putExtra(RingtonePickerActivity.EXTRA_URI, ringtone?.wakeyUri)
				putExtra(RingtonePickerActivity.EXTRA_TYPE, "wakey")
			})
			finish()
			return
		}

		setContent {
			// rememberSaveable keeps the flag across configuration changes, so onClose still knows
			// an ad unlock happened.
			val ringtoneUnlockedState = rememberSaveable { mutableStateOf(false) }

			QualaVia {
				AdRingtoneUnlockScreen(
					ringtoneTitle = displayTitle,
					ringtoneResourceName = ringtoneResourceName,
					isUnlocked = ringtoneUnlockedState.value,
					hasSubscription = false,
					0L,
					onWatchAd = { showAdUnlock { ringtoneUnlockedState.value = true } },
					onUnlockWithSubscription = {
						startActivityForResult(
							SubscriptionActivity.createIntentWithMessage(this,
								PurchaseSource.PurchaseTrigger.WakeyRingtones),
							42
						)
					},
					onClose = {
						if (!ringtoneUnlockedState.value) {
							// Cancels only when nothing was unlocked, so the RESULT_OK set by
							// grantTrialUnlock survives closing.
							setResult(Activity.RESULT_CANCELED)
						}
						finish()
					}
				)
			}
		}
	}

	private fun showAdUnlock(ringtoneUnlockedState: () -> Unit) {
		RingtoneAdManager.loadAd(this,
			onAdLoaded = { showRewardedAd(ringtoneUnlockedState) },
			onAdFailed = { errorMessage -> Logger.error("Failed to load rewarded ad: $errorMessage") }
		)
	}

	private fun showRewardedAd(ringtoneUnlockedState: () -> Unit) {
		RingtoneAdManager.showAd(
			activity = this,
			ringtoneResourceName = ringtoneResourceName,
			onRewardGranted = { grantTrialUnlock(ringtoneUnlockedState) },
			onAdDismissed = { }
		)
	}

	private fun grantTrialUnlock(ringtoneUnlockedState: () -> Unit) {
		// A watched ad unlocks the ringtone for 30 days
		val expiresAt = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30)
		moonApp.wakeySimplePrefs.saveAdUnlockedRingtone(ringtoneResourceName, expiresAt)
		setResult(Activity.RESULT_OK, Intent().apply {
			val ringtone = moonApp.ringtoneCatalog.findRingtone(ringtoneResourceName)
			putExtra(RingtonePickerActivity.EXTRA_URI, ringtone?.wakeyUri)
			putExtra(RingtonePickerActivity.EXTRA_TYPE, "wakey")
			putExtra(RingtonePickerActivity.EXTRA_AD_UNLOCK, true)
		})
		// Flips the Compose state so the screen shows the unlocked state; the user still closes
		// it.
		ringtoneUnlockedState()
	}

	/**
	 * Matches the request code 42 passed to startActivityForResult; on any other result code the
	 * screen stays open.
	 */
	@OnActivityResult(42)
	@Suppress("UNUSED_PARAMETER")
	fun onPurchaseResult(resultCode: Int, data: Intent?) {
		if (resultCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK, Intent().apply {
				val ringtone = moonApp.ringtoneCatalog.findRingtone(ringtoneResourceName)
				putExtra(RingtonePickerActivity.EXTRA_URI, ringtone?.wakeyUri)
				putExtra(RingtonePickerActivity.EXTRA_TYPE, "wakey")
			})
			finish()
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Without this forwarding, Aftermath never calls onPurchaseResult.
		Aftermath.onActivityResult(this, requestCode, resultCode, data)
	}
}
