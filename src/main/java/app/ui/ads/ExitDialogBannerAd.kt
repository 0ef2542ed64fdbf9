package app.ui.ads

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ads2.canShowAds
import app.ads2.AdWaterfall3
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import logging.Logger

/**
 * Displays a banner ad in the exit dialog.
 *
 * Nothing is composed when ads should not be shown. Otherwise the banner container
 * starts at 200dp and collapses to zero height when the banner reports a failure.
 *
 * @param modifier Optional modifier for styling
 * @param onTiereSelected Callback invoked when the banner loader reports an ad tier
 */
@Composable
fun ExitDialogBannerAd(
    modifier: Modifier = Modifier,
    onTiereSelected: (() -> Unit)? = null
) {
    // Context used for the ad eligibility check
    val context = LocalContext.current

    Logger.debug("ExitDialogBannerAd: Composable invoked")
    // Checked on every composition; when it fails, the function returns before any state is
    // remembered or any AdView is created.
    val shouldShowAd = canShowAds(context)
    if (!shouldShowAd) {
        Logger.debug("ExitDialogBannerAd: shouldShowAd returned false, not showing banner")
        return
    } else {
        Logger.debug("ExitDialogBannerAd: shouldShowAd passed, will load banner")
    }

    // Maintain references to the AdView and track the current ad height in Compose state
    val currentAdHeight = remember { mutableStateOf(200.dp) }
    val currentAdView = remember { mutableStateOf<AdView?>(null) }

    // Height follows currentAdHeight: 200dp until the banner reports a failure, then 0dp, so the
    // dialog keeps no blank space.
    val adModifier = modifier.fillMaxWidth().height(currentAdHeight.value).wrapContentHeight()

    // Rebuilt only when onTiereSelected changes; the tier passed by the loader is dropped because
    // the callback takes no arguments.
    val createAdView = remember(onTiereSelected) {
        { ctx: Context ->
            AdView(ctx).apply {
                // Store the AdView reference so we can manage its lifecycle later
                currentAdView.value = this
                // The request uses a fixed 320x200dp rather than the measured width; 200 matches
                // the starting container height.
                val containerWidthDp = 320
                val containerHeightDp = 200
                AdWaterfall3.loadBannerAd(
                    adView = this,
                    adSize = AdSize.getInlineAdaptiveBannerAdSize(containerWidthDp, containerHeightDp),
                    placement = "ExitDialogBanner",
                    onAdLoaded = { tier -> onTiereSelected?.invoke() },
                    onFailedToLoad = {
                        currentAdHeight.value = 0.dp
                    }
                )
            }
        }
    }

    // Keeps currentAdView pointing at the view AndroidView currently holds, so disposal destroys
    // that one.
    val updateAdView = remember {
        { view: AdView ->
            currentAdView.value = view
        }
    }

    AndroidView(
        factory = createAdView,
        update = updateAdView,
        modifier = adModifier
    )

    DisposableEffect(Unit) {
        // Clean up the AdView instance when this composable leaves the composition
        onDispose {
            // Clearing the reference stops a second destroy on the same view.
            currentAdView.value?.destroy()
            currentAdView.value = null
        }
    }
}
