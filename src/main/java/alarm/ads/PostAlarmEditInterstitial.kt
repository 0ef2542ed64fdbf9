/*
 * Preloads a full-screen interstitial to show after an alarm time edit, and keeps at most one
 * loaded ad in a file-level variable shared by every caller. loadInterstitial checks ad
 * eligibility, session count and a remote-config interval before asking AdWaterfall3 for an ad.
 * Its success and failure callbacks store or clear that ad. showInterstitial only shows what is
 * already stored. The ad's content callback empties the slot on dismissal or a failed show, so the
 * next load fetches a fresh ad.
 */
@file:JvmName("PostAlarmEditInterstitial")

package alarm.ads

import android.app.Activity
import app.ads2.AdWaterfall3
import app.ads2.canShowAds
import app.logging.Logger
import app.util.requireApp
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Non-null means an ad has loaded and has not yet been dismissed, failed to show or thrown on
 * show.
 */
private var interstitialAd: InterstitialAd? = null

fun loadInterstitial(activity: Activity) {
    if (!canShowAds(activity)) return

    if (interstitialAd != null) {
        Logger.d("Reusing existing post alarm edit interstitial ad")
        return
    }

    val sessionCount = activity.requireApp.wakeySimplePrefs.sessionCount
    if (sessionCount < 3) {
        Logger.d("Not loading ad because session count ($sessionCount) is less than 3")
        return
    }

    // The stored count is only read here. The local copy is bumped by one to predict the count
    // after this edit. With interval 4, a stored 7 becomes 8, a multiple, so the ad loads; a
    // stored 5 becomes 6 and is skipped. An interval of zero or less skips this check.
    var nextAlarmTimeSetCount = activity.requireApp.wakeySimplePrefs.alarmTimeSetCount
    val adIntervalForNextAlarm = activity.requireApp.remoteConfigHolder.postAlarmTimeEditAdInterval

    if (adIntervalForNextAlarm > 0) {
        nextAlarmTimeSetCount++
        if (nextAlarmTimeSetCount % adIntervalForNextAlarm != 0) {
            Logger.d("Not loading ad because next alarm time set count ($nextAlarmTimeSetCount) is not a multiple of interval ($adIntervalForNextAlarm)")
            return
        }
    }

    interstitialAd = null

    AdWaterfall3.loadInterstitial(
        activity,
        "PostAlarmEdit",
        { ad -> storeInterstitial(ad) },
        { clearInterstitial() }
    )
}

private fun storeInterstitial(ad: InterstitialAd) {
    interstitialAd = ad
    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            Logger.d("PostAlarmEdit ad was dismissed.")
            interstitialAd = null
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            Logger.d("PostAlarmEdit ad failed to show: ${adError.message}")
            interstitialAd = null
        }

        override fun onAdShowedFullScreenContent() {
            Logger.d("PostAlarmEdit ad showed full screen content.")
        }
    }
}

private fun clearInterstitial() {
    interstitialAd = null
}

/**
 * Nothing is loaded here, so an earlier loadInterstitial must have stored an ad. If show throws,
 * the ad is dropped so a later load can replace it.
 */
fun showInterstitial(activity: Activity) {
    val ad = interstitialAd
    if (ad != null) {
        try {
            Logger.i("AdWaterfall [PostAlarmEdit]: Showing Interstitial ad")
            ad.show(activity)
        } catch (e: Exception) {
            Logger.e(e, "Error showing ad")
            interstitialAd = null
        }
    } else {
        Logger.d("PostAlarmEdit ad not yet loaded")
    }
}
