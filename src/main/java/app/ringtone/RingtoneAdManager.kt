/*
 * Loads and shows one rewarded ad at a time for unlocking a ringtone, keeping the loaded ad and an
 * in-flight flag as process-wide state. loadAd has to succeed before showAd has anything to show;
 * it hands AdWaterfall3 two callbacks that clear the flag and either store the ad or drop it.
 * showAd attaches AdCallback, whose overrides clear the stored ad so the next loadAd starts a
 * fresh load, and it forwards the reward to onRewardGranted through logReward.
 */
package app.ringtone

import timber.log.Timber
import android.app.Activity
import android.content.Context
import app.ads2.canShowAds
import app.ads2.AdWaterfall3

// rewarded ad loading and showing for ringtone unlocks
object RingtoneAdManager {
  private var loadedAd: zc.c_2? = null
  private var loading = false

  private fun handleLoadSuccess(
    onAdLoaded: () -> Unit,
    ad: zc.c_2
  ) {
    Timber.i("AdWaterfall [RingtoneUnlock]: ✓ Rewarded ad loaded successfully")
    loading = false
    loadedAd = ad
    onAdLoaded()
  }

  private fun handleLoadFailure(onAdFailed: (String) -> Unit) {
    Timber.w("AdWaterfall [RingtoneUnlock]: ✗ Rewarded ad failed to load")
    loading = false
    loadedAd = null
    onAdFailed("Rewarded ad failed to load from all tiers")
  }

  private fun logReward(ringtoneName: String, onRewardGranted: () -> Unit, rewardItem: zc.b_2) {
    Timber.i(
      "AdWaterfall [RingtoneUnlock]: ✓ User earned reward: ${rewardItem.amount} ${rewardItem.type} for ringtone: $ringtoneName"
    )
    onRewardGranted()
  }

  fun loadAd(
    context: Context,
    onAdLoaded: () -> Unit,
    onAdFailed: (String) -> Unit
  ) {
    if (!canShowAds(context)) {
      onAdFailed("Ads are disabled or user is premium")
      return
    }

    // While a load is in flight, a second caller returns without either of its callbacks firing;
    // only the first caller's callbacks run.
    if (loading) {
      Timber.d("AdWaterfall [RingtoneUnlock]: Rewarded ad is already loading")
      return
    }

    // An ad that is already stored counts as success without a new request.
    if (loadedAd != null) {
      Timber.d("AdWaterfall [RingtoneUnlock]: Rewarded ad already loaded")
      onAdLoaded()
      return
    }

    loading = true
    AdWaterfall3.loadRewarded(
      context,
      "RingtoneUnlock",
      { ad: zc.c_2 -> handleLoadSuccess(onAdLoaded, ad) },
      { handleLoadFailure(onAdFailed) }
    )
  }

  fun showAd(
    activity: Activity,
    ringtoneResourceName: String,
    onRewardGranted: () -> Unit,
    onAdDismissed: () -> Unit
  ) {
    // With no loaded ad, onAdDismissed still runs, so the caller continues the same way as after a
    // shown ad.
    val ad = loadedAd
    if (ad == null) {
      Timber.w("AdWaterfall [RingtoneUnlock]: Rewarded ad is not loaded, cannot show")
      onAdDismissed()
      return
    }

    ad.setFullScreenContentCallback(AdCallback(ringtoneResourceName, onAdDismissed))
    ad.show(activity) { rewardItem -> logReward(ringtoneResourceName, onRewardGranted, rewardItem) }
  }

  /**
   * Two of its overrides clear the shared loadedAd before calling onAdDismissed, so showAd will
   * not use that ad again.
   */
  class AdCallback(
    private val ringtoneName: String,
    private val onAdDismissed: () -> Unit,
  ) : fc.l_2() {
    override fun b() {
      Timber.d("AdWaterfall [RingtoneUnlock]: Rewarded ad dismissed for ringtone: $ringtoneName")
      loadedAd = null
      onAdDismissed()
    }

    override fun c(adError: fc.b_2) {
      Timber.e("AdWaterfall [RingtoneUnlock]: Rewarded ad failed to show: ${adError.c()}")
      loadedAd = null
      onAdDismissed()
    }

    override fun e() {
      Timber.i("AdWaterfall [RingtoneUnlock]: Showing Rewarded ad for ringtone: $ringtoneName")
    }
  }
}
