/*
 * Inflates a native ad row, registers its headline, body, icon and content container with the
 * NativeAdView, fills those views from a NativeAd, and colors text and the ad badge by build
 * flavor and a dark flag. setNativeAd fills the asset views, hands the ad to the NativeAdView, and
 * then posts applyColors using the stored darkTheme. applyColors can also be called directly. It
 * stores the flag it gets, so later setNativeAd calls reuse it. Setting the same ad instance again
 * skips rebinding and only posts the colors again.
 */
package app.ui.ads

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.FlavorSelector
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.quanobex.moonworshipper.R

/**
 * Native ad row inflated from the main list native ad layout.
 */
class NativeAdItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The NativeAdView is found inside the inflated root and is not the root itself. The root is
     * what gets added to this FrameLayout, so the NativeAdView ends up one level down.
     */
    private val nativeAdView: NativeAdView
    private val contentContainer: LinearLayout
    private val iconView: ImageView
    private val headlineView: TextView
    private val bodyView: TextView
    private val ctaRow: LinearLayout
    private val ctaTextView: TextView
    private val ctaIcon: ImageView
    /**
     * The badge views are nullable and every use goes through a safe call. If the layout lacks
     * these ids, they stay null and badge coloring is skipped.
     */
    private val adBadgeTextView: TextView?
    private val adBadgeContainer: LinearLayout?

    private var nativeAd: NativeAd? = null
    /**
     * Last flag passed to applyColors. It stays false until that first call, so a setNativeAd made
     * before any applyColors gets the non-dark palette.
     */
    private var darkTheme: Boolean = false

    init {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated with attachToRoot false, so it can be added explicitly after
        // removeAllViews.
        val root = inflater.inflate(
            R.layout.view_main_list_native_ad,
            this,
            false
        )
        // Use nativeAdView as the ad view instead of root
        nativeAdView = root.findViewById(R.id.nativeAdView)
        contentContainer = nativeAdView.findViewById(R.id.contentContainer)

        iconView = nativeAdView.findViewById(R.id.iconView)
        headlineView = nativeAdView.findViewById(R.id.headlineTextView)
        bodyView = nativeAdView.findViewById(R.id.bodyTextView)
        ctaRow = nativeAdView.findViewById(R.id.ctaRow)
        ctaTextView = nativeAdView.findViewById(R.id.ctaTextView)
        ctaIcon = nativeAdView.findViewById(R.id.ctaIcon)
        adBadgeTextView = nativeAdView.findViewById(R.id.adBadgeTextView)
        adBadgeContainer = nativeAdView.findViewById(R.id.adBadgeContainer)

        nativeAdView.headlineView = headlineView
        nativeAdView.bodyView = bodyView
        nativeAdView.iconView = iconView
        // The SDK treats the whole content container as the call-to-action view, not just ctaRow,
        // so it covers the headline, body and icon as well.
        nativeAdView.callToActionView = contentContainer
        
        // Add the inflated layout to this FrameLayout
        removeAllViews()
        // Because removeAllViews runs first, this frame holds exactly one inflated root.
        addView(root)
    }

    fun setNativeAd(ad: NativeAd) {
        // The same ad set again: only re-apply colors
        if (nativeAd === ad) {
            // This is an identity check. A different NativeAd object with identical content still
            // takes the full rebind path below.
            post {
                applyColors(darkTheme)
            }
            return
        }
        nativeAd = ad

        headlineView.text = ad.headline
        if (ad.body == null) {
            // A missing body or CTA uses INVISIBLE, which keeps the row height. A missing icon
            // uses GONE, which collapses its space.
            bodyView.visibility = View.INVISIBLE
        } else {
            bodyView.text = ad.body
            bodyView.visibility = View.VISIBLE
        }

        if (ad.icon == null) {
            iconView.visibility = View.GONE
        } else {
            iconView.setImageDrawable(ad.icon?.drawable)
            iconView.visibility = View.VISIBLE
        }

        if (ad.callToAction == null) {
            ctaRow.visibility = View.INVISIBLE
        } else {
            ctaTextView.text = ad.callToAction
            ctaRow.visibility = View.VISIBLE
        }

        // Set the native ad last, after the asset views are filled
        nativeAdView.setNativeAd(ad)
        
        // Apply colors after the ad is set, deferred to the next frame
        post {
            // The posted block reads darkTheme when it runs, so an applyColors call made in
            // between changes which palette this repaint uses.
            applyColors(darkTheme)
        }
    }

    /**
     * Apply theme colors for the current flavor.
     * This is called after setNativeAd.
     */
    fun applyColors(dark: Boolean) {
        // The flag is saved first, so the next setNativeAd repaints with the same choice.
        darkTheme = dark
        
        // Theme-aware colors for the current flavor
        val textPrimary: Int
        val textSecondary: Int
        val ctaPrimary: Int
        val adBadgeBg: Int
        val adBadgeText: Int
        
        // There are three palettes. Screaming Sun ignores the dark flag. Minimal and Snoozebot
        // share one pair. Every other flavor gets the middle branch.
        if (FlavorSelector.isScreamingSun()) {
            // Screaming Sun
            textPrimary = ContextCompat.getColor(context, R.color.md_theme_dark_onSurfaceVariant)
            textSecondary = ContextCompat.getColor(context, R.color.md_theme_dark_onSurfaceVariant)
            ctaPrimary = ContextCompat.getColor(context, R.color.md_theme_dark_secondary)
            adBadgeBg = ContextCompat.getColor(context, android.R.color.white)
            adBadgeText = ContextCompat.getColor(context, android.R.color.black)
        } else if (!FlavorSelector.isMinimal() && !FlavorSelector.isSnoozebot()) {
            // Other flavors
            textPrimary = if (dark) {
                // In these flavors, dark true turns headline, body, CTA and badge text black. The
                // badge background then uses the translucent black color.
                ContextCompat.getColor(context, android.R.color.black)
            } else {
                ContextCompat.getColor(context, R.color.md_theme_dark_onSurfaceVariant)
            }
            textSecondary = if (dark) {
                ContextCompat.getColor(context, android.R.color.black)
            } else {
                ContextCompat.getColor(context, R.color.md_theme_dark_onSurfaceVariant)
            }
            ctaPrimary = if (dark) {
                ContextCompat.getColor(context, android.R.color.black)
            } else {
                ContextCompat.getColor(context, R.color.md_theme_dark_secondary)
            }
            adBadgeBg = if (dark) {
                ContextCompat.getColor(context, R.color.translucent_black_background)
            } else {
                ContextCompat.getColor(context, R.color.md_theme_dark_surface)
            }
            adBadgeText = if (dark) {
                ContextCompat.getColor(context, android.R.color.black)
            } else {
                ContextCompat.getColor(context, R.color.md_theme_dark_onSurfaceVariant)
            }
        } else {
            // Minimal and Snoozebot flavors
            if (dark) {
                // For Minimal and Snoozebot, dark true selects the md_theme_light colors, and dark
                // false selects the dark-theme ones.
                textPrimary = ContextCompat.getColor(context, R.color.md_theme_light_onSurface)
                textSecondary = ContextCompat.getColor(context, R.color.md_theme_light_onSurfaceVariant)
                ctaPrimary = ContextCompat.getColor(context, R.color.md_theme_light_onSurface)
                adBadgeBg = ContextCompat.getColor(context, R.color.md_theme_light_surface)
                adBadgeText = ContextCompat.getColor(context, R.color.md_theme_light_onSurface)
            } else {
                // This non-dark palette matches the Screaming Sun palette color for color.
                textPrimary = ContextCompat.getColor(context, R.color.md_theme_dark_onSurfaceVariant)
                textSecondary = ContextCompat.getColor(context, R.color.md_theme_dark_onSurfaceVariant)
                ctaPrimary = ContextCompat.getColor(context, R.color.md_theme_dark_secondary)
                adBadgeBg = ContextCompat.getColor(context, android.R.color.white)
                adBadgeText = ContextCompat.getColor(context, android.R.color.black)
            }
        }
        
        // Apply colors
        headlineView.setTextColor(textPrimary)
        bodyView.setTextColor(textSecondary)
        ctaTextView.setTextColor(ctaPrimary)
        // The CTA icon is tinted through a color filter with the same color as the CTA text.
        ctaIcon.setColorFilter(ctaPrimary)
        adBadgeTextView?.setTextColor(adBadgeText)
        
        // These views are invalidated explicitly so they redraw after the color changes.
        headlineView.invalidate()
        bodyView.invalidate()
        ctaTextView.invalidate()
        ctaIcon.invalidate()
        adBadgeTextView?.invalidate()
        
        // Ad badge background color with rounded corners
        adBadgeContainer?.let {
            // A new GradientDrawable is built on every call, replacing the container's previous
            // background.
            val drawable = GradientDrawable().apply {
                setColor(adBadgeBg)
                // 4dp rounded corners
                val cornerRadiusPx = 4f * context.resources.displayMetrics.density
                // The radius scales by screen density: at density 2.0 it is 4 × 2.0 = 8px, and at
                // 3.0 it is 12px.
                cornerRadius = cornerRadiusPx
            }
            it.background = drawable
        }
    }
}
