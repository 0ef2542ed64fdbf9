/*
 * Renders the body of the ad card in one of four states picked from flags owned by
 * PersistentAdCard: a skeleton placeholder, the native ad hosted in an Android view, an empty
 * card, or a promo built from the view model's fallbackPromo. The branch order matters, because
 * the placeholder takes precedence over an ad and an ad takes precedence over the promo.
 * createAdView builds the ad view once and publishes it through the adView state so the caller can
 * recolor it later. bindAdView rebinds that same view to the current ad on later passes.
 */
package app.alarm.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.alarm8.AlarmListViewModel
import app.ui.ads.NativeAdItemView
import com.google.android.gms.ads.nativead.NativeAd
import app.theme.appFontFamily
import app.promo.ThemeColors
import theme.isBrightTheme
import theme.isLightTheme
import theme.isTintedTheme

/**
 * Content of the ad card: a placeholder during the first load, the native ad once loaded,
 * or the promo card when no ad is available.
 */
@Composable
internal fun AdCardContent(
    isDarkTheme: Boolean,
    mainViewModel: AlarmListViewModel,
    themeColors: ThemeColors?,
    isLoading: Boolean,
    initialLoadDone: Boolean,
    currentAd: NativeAd?,
    adView: MutableState<NativeAdItemView?>,
    showFallback: Boolean,
    imageRes: Int,
) {
    // The skeleton appears only before the first load has settled. A refresh with isLoading true
    // but initialLoadDone true falls through, so an ad already on screen stays visible while its
    // replacement loads.
    if (isLoading && !initialLoadDone) {
        // Every skeleton block uses the outline color and differs from the others only by an alpha
        // of 0.2 or 0.15.
        val placeholderColor = MaterialTheme.colorScheme.outline
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                Modifier
                    .width(56.dp)
                    .height(56.dp)
                    .background(placeholderColor.copy(alpha = 0.2f), RoundedCornerShape(8.dp))
            )
            Spacer(Modifier.width(12.dp))
            Column(Modifier.fillMaxWidth(1.0f)) {
                Row(
                    modifier = Modifier.padding(bottom = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        Modifier
                            .width(40.dp)
                            .height(16.dp)
                            .background(placeholderColor.copy(alpha = 0.15f), RoundedCornerShape(4.dp))
                    )
                    Spacer(Modifier.width(8.dp))
                    Box(
                        Modifier
                            .fillMaxWidth(0.7f)
                            .height(20.dp)
                            .background(placeholderColor.copy(alpha = 0.2f), RoundedCornerShape(4.dp))
                    )
                }
                Box(
                    Modifier
                        .fillMaxWidth(0.9f)
                        .height(16.dp)
                        .background(placeholderColor.copy(alpha = 0.15f), RoundedCornerShape(4.dp))
                )
            }
        }
    } else if (currentAd != null) {
        // factory runs once, when the view enters composition. update runs after it and again on
        // later recompositions, so a new ad is bound into the existing view instead of a new view
        // being built.
        AndroidView(
            factory = { context -> createAdView(adView, isDarkTheme, currentAd, context) },
            modifier = Modifier.fillMaxWidth(),
            update = { view -> bindAdView(currentAd, isDarkTheme, view) },
        )
    } else if (!showFallback && (!isLoading || !initialLoadDone || currentAd != null)) {
        // No ad and no fallback yet: the card stays empty.
    } else {
        // This branch is reached when showFallback is set, or while a refresh loads with nothing
        // to show. For example, isLoading true, initialLoadDone true, showFallback false and
        // currentAd null skip the first three branches, so the promo stays visible during the
        // retry.
        val promo = mainViewModel.fallbackPromo(themeColors)
        val colors = MaterialTheme.colorScheme
        // Tinted themes use primary. Themes that are neither light nor bright use onSurface. Light
        // or bright themes use black when isDarkTheme is set and primary otherwise.
        val titleColor = when {
            isTintedTheme() -> colors.primary
            !isLightTheme() && !isBrightTheme() -> colors.onSurface
            else -> if (isDarkTheme) Color.Black else colors.primary
        }
        // Only the light or bright case with isDarkTheme set departs from onSurfaceVariant; it
        // uses a fixed color literal instead.
        val messageColor = when {
            isTintedTheme() -> colors.onSurfaceVariant
            !isLightTheme() && !isBrightTheme() -> colors.onSurfaceVariant
            else -> if (isDarkTheme) Color(0xFF45464F) else colors.onSurfaceVariant
        }
        // The tinted case and the neither-light-nor-bright case both resolve to primary, so only
        // light or bright themes with isDarkTheme set pick black.
        val actionColor = when {
            isTintedTheme() -> colors.primary
            !isLightTheme() && !isBrightTheme() -> colors.primary
            else -> if (isDarkTheme) Color.Black else colors.primary
        }
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(imageRes),
                contentDescription = null,
                modifier = Modifier.height(96.dp),
            )
            Spacer(Modifier.width(16.dp))
            Column(Modifier.fillMaxWidth(1.0f)) {
                // The 32 dp end padding narrows only the title; the message and action lines use
                // the full column width.
                Text(
                    text = stringResource(promo.titleRes),
                    modifier = Modifier.padding(end = 32.dp),
                    color = titleColor,
                    fontFamily = appFontFamily,
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = stringResource(promo.messageRes),
                    color = messageColor,
                    fontFamily = appFontFamily,
                    style = MaterialTheme.typography.bodyMedium.copy(fontSize = 16.sp),
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(promo.actionRes),
                    color = actionColor,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily,
                    style = MaterialTheme.typography.labelLarge.copy(fontSize = 18.sp),
                )
            }
        }
    }
}

/**
 * Stores the new view in the caller's adView state so later theme changes can recolor it without
 * recreating it. Colors are applied before the ad is attached.
 */
private fun createAdView(
    adView: MutableState<NativeAdItemView?>,
    isDarkTheme: Boolean,
    ad: NativeAd,
    context: Context
): NativeAdItemView {
    val view = NativeAdItemView(context)
    adView.value = view
    view.applyColors(isDarkTheme)
    view.setNativeAd(ad)
    return view
}

/**
 * applyColors is posted to the view's message queue, so it runs after this update pass returns and
 * after setNativeAd has completed, not inline.
 */
private fun bindAdView(ad: NativeAd, isDarkTheme: Boolean, view: NativeAdItemView) {
    view.setNativeAd(ad)
    view.post { view.applyColors(isDarkTheme) }
}
