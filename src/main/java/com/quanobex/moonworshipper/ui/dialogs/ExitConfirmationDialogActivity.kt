/*
 * A confirmation screen shown before leaving the app: a card slides and fades in over a dimmed
 * background, and only the exit button returns RESULT_OK. onCreate reads a remote-config flag and
 * finishes at once when the dialog is disabled; otherwise it fills in the text, wires the buttons
 * and, unless the user is ad-free, hosts a Compose ad area. The Compose area picks a banner or a
 * native video path from a remote-config string. Captcha state from the app tears down any loaded
 * ad and blocks new loads until it closes. The entrance animation runs when the window gains
 * focus, after a layout listener has placed the card below its resting spot.
 */
package com.quanobex.moonworshipper.ui.dialogs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ads2.AdWaterfall3
import alarm.ads.NativeAdRefreshEffect
import app.ui.ads.DialogNativeAdView
import app.ui.ads.ExitDialogBannerAd
import app.dialogs.FadeOutActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.quanobex.moonworshipper.R
import app.binding.ExitConfirmationDialogBinding
import logging.Logger

class ExitConfirmationDialogActivity : FadeOutActivity<ExitConfirmationDialogBinding>() {

    companion object {
        /**
         * Builds an explicit intent; callers can check for RESULT_OK to learn that the user chose
         * to exit.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ExitConfirmationDialogActivity::class.java)
        }
    }

    /**
     * Holds the DialogNativeAdView created by the Compose factory, and is cleared in onDestroy.
     */
    private var adView: DialogNativeAdView? = null

    /**
     * Destroyed and cleared in onDestroy.
     */
    private var nativeAd: NativeAd? = null

    override fun inflateBinding(inflater: LayoutInflater): ExitConfirmationDialogBinding {
        return ExitConfirmationDialogBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // takeIf yields null when showExitDialog is false, so only then does the run branch finish
        // the activity; also returns the non-null holder, so setup and finish never both happen.
        app.remoteConfigHolder.takeIf { it.showExitDialog }?.also {
            setupContent()
            setupClickListeners()
            setupNativeAd()
        } ?: kotlin.run {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad held in the field; the ad held in Compose state is released by the
        // DisposableEffect's onDispose.
        nativeAd?.destroy()
        nativeAd = null
        adView = null
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Focus can be gained more than once, and each time the views animate toward the same
        // final alpha and translation.
        if (hasFocus) {
            startEntranceAnimation()
        }
    }

    private fun setupContent() {
        binding?.apply {
            // Both start fully transparent so nothing shows until startEntranceAnimation fades
            // them in.
            background.alpha = 0f
            card.alpha = 0f

            card.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Pushes the card down by half its measured height, for example 300 px for a
                    // 600 px card, so the animation to translationY 0 slides it up; the listener
                    // removes itself so later layouts don't reset a finished animation.
                    card.translationY = (card.height / 2).toFloat()
                    card.alpha = 0f
                    card.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

            textViewTitle.text = getString(R.string.dialog_exit_title, getString(R.string.app_name))
        }
    }

    private fun setupNativeAd() {
        binding?.apply {
            // The return leaves setupNativeAd itself because apply is inline, so no ComposeView is
            // added.
            if (app.isAdFree()) {
                nativeAdContainer.visibility = View.GONE
                return
            }

            nativeAdContainer.visibility = View.VISIBLE
            adPlaceholderText.visibility = View.VISIBLE

            val rawAdTypeString = app.remoteConfigHolder.exitDialogAdType
            val adTypeString = rawAdTypeString.lowercase()
            // The match ignores case, so "Banner" counts as banner; any other value, including an
            // empty one, takes the native path.
            val isBannerType = adTypeString == "banner"

            Logger.log("ExitConfirmationDialog: adType='$adTypeString', useBannerAd=$isBannerType")

            val composeView = ComposeView(this@ExitConfirmationDialogActivity).apply {
                setContent {
                    var currentNativeAd by remember { mutableStateOf<NativeAd?>(null) }
                    var isAdLoading by remember { mutableStateOf<Boolean>(true) }
                    var adLoadError by remember { mutableStateOf<Boolean>(false) }
                    var showNoAdsMessage by remember { mutableStateOf<Boolean>(false) }
                    var retryCount by remember { mutableStateOf<Int>(0) }

                    val isCaptchaShowing = app.captchaShowing.collectAsStateWithLifecycle(lifecycle)

                    var isVideoVisible by remember { mutableStateOf<Boolean>(false) }
                    // A native ad shows only when one is loaded, no teardown or error is flagged
                    // and no captcha is on screen.
                    val shouldShowNative = currentNativeAd != null && !adLoadError && !isCaptchaShowing.value
                    // Simplifies to (native showing, or banner type with its video visible), and
                    // no error, and no captcha; for example a banner whose video callback fired
                    // gives true even with no native ad.
                    val shouldShowBackground = !(!shouldShowNative && (!isBannerType || !isVideoVisible)) && !adLoadError && !isCaptchaShowing.value

                    LaunchedEffect(shouldShowBackground) {
                        binding?.adBackground?.visibility = if (shouldShowBackground) View.VISIBLE else View.GONE
                    }

                    // When the key changes, onDispose of the old effect runs first, setting the
                    // error flag and destroying the ad. The new body then either keeps everything
                    // off while the captcha shows or clears the error and marks loading again once
                    // it closes.
                    DisposableEffect(isCaptchaShowing.value) {
                        if (isCaptchaShowing.value) {
                            adLoadError = true
                            currentNativeAd?.destroy()
                            currentNativeAd = null
                            isAdLoading = false
                            showNoAdsMessage = false
                            isVideoVisible = false
                        } else {
                            adLoadError = false
                            isAdLoading = true
                            showNoAdsMessage = false
                            isVideoVisible = false
                        }
                        onDispose {
                            adLoadError = true
                            currentNativeAd?.destroy()
                            currentNativeAd = null
                        }
                    }

                    // Auto-refresh logic for native ads
                    if (!isBannerType) {
                        // Keyed on retryCount and the captcha flag, so each increment from the
                        // refresh effect, and the captcha closing, cancels this block and starts a
                        // fresh load.
                        LaunchedEffect(retryCount, isCaptchaShowing.value) {
                            // Skips the load while torn down or under a captcha; the effect
                            // relaunches when either key changes.
                            if (adLoadError || isCaptchaShowing.value) return@LaunchedEffect

                            isAdLoading = true
                            AdWaterfall3.loadNativeVideo(
                                context = this@ExitConfirmationDialogActivity,
                                onAdLoaded = { adData ->
                                    if (!adLoadError && !isCaptchaShowing.value) {
                                        Logger.log("ExitConfirmationDialog: Native ad loaded successfully")
                                        currentNativeAd?.destroy()
                                        currentNativeAd = adData
                                        isAdLoading = false
                                        showNoAdsMessage = false
                                    } else {
                                        adData.destroy()
                                    }
                                },
                                onFailedToLoad = {
                                    if (!adLoadError) {
                                        Logger.log("ExitConfirmationDialog: Native ad failed to load")
                                        isAdLoading = false
                                        showNoAdsMessage = true
                                    }
                                },
                                placement = "ExitDialogNativeVideo"
                            )
                        }

                        // Bumping retryCount relaunches the load above
                        NativeAdRefreshEffect(
                            app.remoteConfigHolder.exitDialogNativeAdRefreshInterval,
                            !isCaptchaShowing.value && currentNativeAd != null && !adLoadError
                        ) { retryCount++ }
                    }

                    if (isBannerType) {
                        ExitDialogBannerAd(modifier = Modifier.fillMaxWidth()) {
                            // isVideoVisible feeds shouldShowBackground, so the ad background
                            // appears only once the banner reports its video.
                            if (!adLoadError && !isCaptchaShowing.value) {
                                isVideoVisible = true
                            }
                        }
                    } else {
                        // Copies the state into a local so the factory and update lambdas see one
                        // fixed value for this composition.
                        val currentAd = currentNativeAd
                        if (shouldShowNative) {
                            AndroidView(
                                factory = { context ->
                                    DialogNativeAdView(context).apply {
                                        // Stores the created view in the activity field so
                                        // onDestroy can drop the reference.
                                        this@ExitConfirmationDialogActivity.adView = this
                                        if (currentAd != null) {
                                            setNativeAd(currentAd)
                                        }
                                        setLoading(false)
                                    }
                                },
                                modifier = Modifier.fillMaxWidth(),
                                update = { dialogAdView ->
                                    if (currentAd != null) {
                                        dialogAdView.setNativeAd(currentAd)
                                        dialogAdView.setLoading(false)
                                    }
                                }
                            )
                        }
                    }
                }
            }

            Logger.log("ExitConfirmationDialog: Adding ComposeView, current childCount=${nativeAdContainer.childCount}")
            // setupNativeAd runs once per onCreate, so one ComposeView is added per activity
            // instance.
            nativeAdContainer.addView(composeView)
            nativeAdContainer.visibility = View.VISIBLE
        }
    }

    private fun setupClickListeners() {
        binding?.apply {
            // Tapping the dimmed area outside the card dismisses without an exit result, the same
            // as cancel.
            background.setOnClickListener { finish() }
            btnCancel.setOnClickListener { finish() }
            btnExit.setOnClickListener {
                // Only this path sets a result; the other dismissals finish with the activity's
                // default cancelled result.
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    private fun startEntranceAnimation() {
        binding?.apply {
            // Both animations share the 400 ms duration so the background and card reach full
            // opacity together.
            background.animate()
                .alpha(1f)
                .setDuration(400)
                .start()

            card.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(400)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }
    }
}
