/*
 * Shows a 40dp bottom strip on the main screen, unless the premium flow says ads are hidden, in
 * which case it draws nothing. The strip holds a native ad loaded through AdWaterfall3 under the
 * "MainBottom" placement. It shows placeholder bars while the ad loads, the ad itself once one
 * exists, or a clickable promo row from the view model. When the ads SDK reports it has started,
 * one effect may restart the load. A second effect pushes the text-colour mode into the ad view
 * through tinyAdViewRef, which the AndroidView factory fills in. The strip sits on a spacer as
 * tall as the navigation bar.
 */
package app.ui.bindings

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanobex.moonworshipper.App
import com.xo.pixels.alarm.ui.TinyNativeAdView
import app.ads2.AdWaterfall3
import app.ads2.AdsInitializer
import app.util.FlavorSelector
import app.theme.appFontFamily as AppFontFamily
import logging.Logger
import app.alarm8.AlarmListViewModel
import app.alarm8.MainActivityState
import alarm.ads.rememberNativeAdState
import app.promo.ThemeColors

/**
 * Bottom ad banner that displays a native TinyNativeAdView ad, a loading placeholder,
 * or a promo row when no ad is available. Shows nothing when ads are hidden.
 *
 * @param mainActivityState Current state of the main activity
 * @param mainViewModel ViewModel that provides the promo texts
 * @param onClick Callback when the promo row is clicked
 * @param theme Passed to the view model to pick the promo texts
 * @param modifier Modifier to apply to the banner
 */
@Composable
fun MainScreenBottomAdBanner(
    mainActivityState: MainActivityState,
    mainViewModel: AlarmListViewModel,
    onClick: () -> Unit = {},
    theme: ThemeColors? = null,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // remember keeps the App lookup from running again on each recomposition.
    val app = remember { App.from(context) }

    val adsHidden by app.premium.collectAsStateWithLifecycle()
    // Returning here skips every call below, so once the banner is hidden the remembered ad state
    // and effects leave composition.
    if (adsHidden) return

    // This is always true at this point because of the early return above.
    val adsEnabled = !adsHidden
    val adState = rememberNativeAdState(
        context = context,
        enabled = adsEnabled,
        loadAd = { ctx, onLoaded, onFailed ->
            AdWaterfall3.loadNativeImage(ctx, onLoaded, onFailed, "MainBottom")
        },
        tag = "BottomAdBanner"
    )

    val sdkInitialized by AdsInitializer.initializedReadOnly.collectAsStateWithLifecycle()

    // When the SDK becomes ready, retry right away if no ad is showing or loading
    LaunchedEffect(sdkInitialized) {
        // Keyed on sdkInitialized, so this runs on first composition and again on each change of
        // that flag. For example, if the SDK flips to ready while currentAd is null and isActive
        // is false, release() is called to start a new attempt.
        if (!adsHidden && sdkInitialized && (adState.isRefreshing || (adState.currentAd == null && !adState.isActive))) {
            Logger.d("BottomAdBanner: SDK just became ready, immediately retrying ad load")
            adState.release()
        }
    }

    // Reference to the current TinyNativeAdView so its text mode can be updated later
    val tinyAdViewRef = remember { mutableStateOf<TinyNativeAdView?>(null) }

    // The Empty screen state selects dark ad text and the transparent or flavor-specific
    // background below.
    val isDarkTextMode = mainActivityState is MainActivityState.Empty

    val density = LocalDensity.current
    // Turns the bottom navigation-bar inset from pixels into dp for the spacer at the end of the
    // column.
    val navBarHeight = with(density) { WindowInsets.navigationBars.getBottom(density).toDp() }

    // Some flavors follow the system night mode instead of the screen state
    val darkAdText = if (!FlavorSelector.followsSystemUiMode() && !FlavorSelector.followsSystemNightMode()) {
        isDarkTextMode
    } else {
        (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
    }

    // Also keyed on currentAd, so a newly loaded ad gets the current mode again. Before the
    // factory has run, the ref is null and the safe call does nothing.
    LaunchedEffect(darkAdText, adState.currentAd) {
        tinyAdViewRef.value?.setDarkTextMode(darkAdText)
    }

    // ScreamingSun in the Empty state gets a fixed colour. Any non-Empty state uses the theme
    // background. The Empty state on other flavors stays transparent.
    val backgroundColor = if (FlavorSelector.isScreamingSun() && isDarkTextMode) {
        Color(0xFFD4DD1F)
    } else if (!isDarkTextMode) {
        MaterialTheme.colorScheme.background
    } else {
        Color.Transparent
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            contentAlignment = Alignment.Center
        ) {
            when {
                // The loading branch is checked first, so placeholder bars show even if an older
                // ad is still set.
                adState.isLoading -> {
                    // Placeholder bars
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier
                                .width(40.dp)
                                .height(12.dp)
                                .background(
                                    MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.15f),
                                    RoundedCornerShape(4.dp)
                                )
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(0.6f)
                                .height(14.dp)
                                .background(
                                    MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.2f),
                                    RoundedCornerShape(4.dp)
                                )
                        )
                    }
                }
                // Show TinyNativeAdView when ad is loaded
                adState.currentAd != null -> {
                    // Reads currentAd into a local value. If it is null, return@Box leaves the Box
                    // content early, which also skips the divider below.
                    val nativeAd = adState.currentAd ?: return@Box

                    AndroidView(
                        factory = { ctx ->
                            TinyNativeAdView(ctx).apply {
                                // Stores the new view so the LaunchedEffect above can change its
                                // text mode after creation.
                                tinyAdViewRef.value = this
                                setDarkTextMode(darkAdText)
                                setNativeAd(nativeAd)
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        update = { adView ->
                            adView.setNativeAd(nativeAd)
                            adView.post {
                                // Posted to the view's UI-thread queue, so the mode is set after
                                // setNativeAd has returned in this update pass.
                                adView.setDarkTextMode(darkAdText)
                            }
                        }
                    )
                }
                // By this point isLoading is false and currentAd is null, so this reduces to
                // neither refreshing nor active. The box stays blank, and the promo row shows only
                // while refreshing or active without an ad.
                !adState.isRefreshing && (!adState.isActive || adState.isLoading || adState.currentAd != null) -> {
                }
                else -> {
                    // Supplies the title and message string resources for the row, chosen by the
                    // view model from the given theme.
                    val previewState = mainViewModel.fallbackPromo(theme)

                    // Flavors that are not ScreamingSun and follow neither system setting always
                    // use theme colours. The other flavors switch to black when darkAdText is
                    // true.
                    val titleColor = if (!FlavorSelector.isScreamingSun() && !FlavorSelector.followsSystemUiMode() && !FlavorSelector.followsSystemNightMode()) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        if (darkAdText) Color.Black else MaterialTheme.colorScheme.primary
                    }
                    // Same flavor split as the title: a fixed grey for dark text, otherwise the
                    // theme's onSurfaceVariant.
                    val subtitleColor = if (!FlavorSelector.isScreamingSun() && !FlavorSelector.followsSystemUiMode() && !FlavorSelector.followsSystemNightMode()) {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    } else {
                        if (darkAdText) Color(0xFF45464F) else MaterialTheme.colorScheme.onSurfaceVariant
                    }

                    // fillMaxSize makes the whole 40dp box the click target for onClick.
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable(onClick = onClick),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(previewState.titleRes),
                            color = titleColor,
                            fontFamily = AppFontFamily,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Black
                            )
                        )

                        Spacer(modifier = Modifier.width(4.dp))

                        Text(
                            text = stringResource(previewState.messageRes),
                            color = subtitleColor,
                            fontFamily = AppFontFamily,
                            style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.sp)
                        )
                    }
                }
            }

            // Top border when the screen is not in the empty state
            if (!isDarkTextMode) {
                // This is the last child of the Box and is aligned to its top, so it draws over
                // whichever branch is showing.
                HorizontalDivider(
                    modifier = Modifier.align(Alignment.TopCenter),
                    thickness = 0.5.dp,
                    color = MaterialTheme.colorScheme.outline
                )
            }
        }

        // Pushes the banner above the navigation bar while the column's background still covers
        // the area behind it.
        Spacer(modifier = Modifier.height(navBarHeight))
    }
}
