/*
 * Shows a Google Mobile Ads native ad in the dialog layout view_dialog_native_ad. Construction
 * looks up the child views and registers the media view and call-to-action button with the
 * NativeAdView. setNativeAd fills the text views, sets visibility from the ad's assets, binds the
 * ad and posts a Runnable that calls applyTheme with the stored highlighted flag. applyTheme picks
 * text and badge colours from FlavorSelector flags and that flag, so a later ad keeps the theme
 * last applied.
 */
package app.ui.ads

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.quanobex.moonworshipper.R

class DialogNativeAdView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val nativeAdView: NativeAdView
    private val contentContainer: LinearLayout
    private val mediaView: MediaView
    private val headlineView: TextView
    private val bodyView: TextView
    private val ctaButton: MaterialButton
    private val adBadgeView: TextView?
    private val adBadgeContainer: LinearLayout?
    private var highlighted = false

    /**
     * Posted when the same ad is passed again, so only the colours are reapplied and the ad is not
     * rebound.
     */
    private class RefreshThemeTask(val view: DialogNativeAdView) : Runnable {
        override fun run() {
            view.refreshTheme()
        }
    }

    /**
     * Posted after a new ad is bound, so applyTheme runs on a later turn of the main-thread queue,
     * after setNativeAd has returned.
     */
    private class RefreshThemeLaterTask(val view: DialogNativeAdView) : Runnable {
        override fun run() {
            view.refreshThemeLater()
        }
    }

    /**
     * Last ad bound. setNativeAd compares it by identity (===), so an equal but distinct ad object
     * is still rebound.
     */
    var currentNativeAd: NativeAd? = null
        private set

    init {
        // attachToRoot is false so the root is added explicitly after removeAllViews, which leaves
        // this view with exactly one child.
        val root = LayoutInflater.from(context).inflate(R.layout.view_dialog_native_ad, this, false)
        nativeAdView = root.findViewById(R.id.nativeAdView)
        contentContainer = nativeAdView.findViewById(R.id.contentContainer)
        mediaView = nativeAdView.findViewById(R.id.mediaView)
        headlineView = nativeAdView.findViewById(R.id.headlineTextView)
        bodyView = nativeAdView.findViewById(R.id.bodyTextView)
        ctaButton = nativeAdView.findViewById(R.id.ctaButton)
        // These lookups are typed nullable because findViewById returns null when the layout lacks
        // the id, and applyTheme then skips the badge.
        adBadgeView = nativeAdView.findViewById(R.id.adBadgeTextView)
        adBadgeContainer = nativeAdView.findViewById(R.id.adBadgeContainer)

        nativeAdView.mediaView = mediaView
        nativeAdView.callToActionView = ctaButton

        removeAllViews()
        addView(root)
    }

    fun applyTheme(highlighted: Boolean) {
        // Saved first so the posted refresh tasks reapply this same state after a later
        // setNativeAd.
        this.highlighted = highlighted

        val headlineColor: Int
        val bodyColor: Int
        val badgeBackground: Int
        val badgeText: Int

        // ScreamingSun ignores highlighted. Minimal or Snoozebot use light-theme colours when
        // highlighted and dark ones otherwise. Any other flavor takes body and badge text from the
        // headline colour. Example: highlighted true with none of the flags set gives black
        // headline, body and badge text on translucent_black_background.
        if (app.util.FlavorSelector.isScreamingSun) {
            headlineColor = ContextCompat.getColor(context, R.color.md_theme_dark_onSurfaceVariant)
            bodyColor = ContextCompat.getColor(context, R.color.md_theme_dark_onSurfaceVariant)
            badgeBackground = ContextCompat.getColor(context, android.R.color.white)
            badgeText = ContextCompat.getColor(context, android.R.color.black)
            ContextCompat.getColor(context, R.color.md_theme_dark_secondary)
        } else if (app.util.FlavorSelector.isMinimal || app.util.FlavorSelector.isSnoozebot) {
            if (highlighted) {
                headlineColor = ContextCompat.getColor(context, R.color.md_theme_light_onSurface)
                bodyColor = ContextCompat.getColor(context, R.color.md_theme_light_onSurfaceVariant)
                badgeBackground = ContextCompat.getColor(context, R.color.md_theme_light_surface)
                badgeText = ContextCompat.getColor(context, R.color.md_theme_light_onSurface)
                ContextCompat.getColor(context, R.color.md_theme_light_onSurface)
            } else {
                headlineColor = ContextCompat.getColor(context, R.color.md_theme_dark_onSurfaceVariant)
                bodyColor = ContextCompat.getColor(context, R.color.md_theme_dark_onSurfaceVariant)
                badgeBackground = ContextCompat.getColor(context, android.R.color.white)
                badgeText = ContextCompat.getColor(context, android.R.color.black)
                ContextCompat.getColor(context, R.color.md_theme_dark_secondary)
            }
        } else {
            headlineColor = if (highlighted) {
                ContextCompat.getColor(context, android.R.color.black)
            } else {
                ContextCompat.getColor(context, R.color.md_theme_dark_onSurfaceVariant)
            }
            bodyColor = headlineColor
            if (highlighted) {
                ContextCompat.getColor(context, android.R.color.black)
            } else {
                ContextCompat.getColor(context, R.color.md_theme_dark_secondary)
            }
            badgeBackground = if (highlighted) {
                ContextCompat.getColor(context, R.color.translucent_black_background)
            } else {
                ContextCompat.getColor(context, R.color.md_theme_dark_surface)
            }
            badgeText = headlineColor
        }

        headlineView.setTextColor(headlineColor)
        bodyView.setTextColor(bodyColor)
        adBadgeView?.setTextColor(badgeText)

        headlineView.invalidate()
        bodyView.invalidate()
        adBadgeView?.invalidate()

        // Each call builds a new rounded background. The 4 is in dp, so at density 2.0 the radius
        // is 8 px.
        adBadgeContainer?.let { container ->
            val background = GradientDrawable()
            background.setColor(badgeBackground)
            background.cornerRadius = 4f * context.resources.displayMetrics.density
            container.background = background
        }
    }

    fun setNativeAd(nativeAd: NativeAd) {
        // For the same object, text and visibility stay as they are and only the theme refresh is
        // queued.
        if (currentNativeAd === nativeAd) {
            post(DialogNativeAdView.RefreshThemeTask(this))
            return
        }

        currentNativeAd = nativeAd
        headlineView.text = nativeAd.headline
        // A missing body is made INVISIBLE and keeps its space, while missing media or a missing
        // call to action use GONE and give up their space.
        if (nativeAd.body == null) {
            bodyView.visibility = View.INVISIBLE
        } else {
            bodyView.text = nativeAd.body
            bodyView.visibility = View.VISIBLE
        }
        if (nativeAd.mediaContent == null) {
            mediaView.visibility = View.GONE
        } else {
            mediaView.visibility = View.VISIBLE
        }
        if (nativeAd.callToAction == null) {
            ctaButton.visibility = View.GONE
        } else {
            ctaButton.text = nativeAd.callToAction
            ctaButton.visibility = View.VISIBLE
        }
        // Bound only after the asset views are filled, and the theme is then reapplied on a posted
        // task.
        nativeAdView.setNativeAd(nativeAd)
        post(DialogNativeAdView.RefreshThemeLaterTask(this))
    }

    /** The ad's content stays hidden while an ad is loading. */
    fun setLoading(loading: Boolean) {
        // INVISIBLE rather than GONE keeps the container's space in the layout while loading.
        contentContainer.visibility = if (loading) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Both reapply the stored highlighted value and are reached only through the posted tasks.
     */
    private fun refreshTheme() {
        applyTheme(highlighted)
    }

    private fun refreshThemeLater() {
        applyTheme(highlighted)
    }
}
