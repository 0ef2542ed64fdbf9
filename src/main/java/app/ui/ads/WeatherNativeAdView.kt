/*
 * Shows a Google Mobile Ads native ad in the alarm weather layout view_alarm_weather_native_ad.
 * Construction looks up the child views and registers the media and call-to-action views with the
 * NativeAdView. setNativeAd fills text and visibility from the ad's assets, binds the ad and posts
 * a lambda that calls applyTheme with the stored highlighted flag. applyTheme picks text and badge
 * colours from FlavorSelector flags and that flag.
 */
package app.ui.ads

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.FlavorSelector
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.quanobex.moonworshipper.R

class WeatherNativeAdView(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(
	context,
	attrs,
	defStyleAttr
) {
	private val nativeAdView: NativeAdView
	private val contentContainer: LinearLayout
	private val mediaView: MediaView
	private val headlineView: TextView
	private val bodyView: TextView
	private val ctaButton: MaterialButton
	private val adBadgeView: TextView?
	private val adBadgeContainer: LinearLayout?
	private var highlighted: Boolean = false

	/**
	 * Compared by identity in setNativeAd to tell a repeated ad from a new one.
	 */
	var currentNativeAd: NativeAd? = null
		private set

	init {
		// Not attached on inflate, so it is added as the sole child after removeAllViews below.
		val root = LayoutInflater.from(context).inflate(R.layout.view_alarm_weather_native_ad, this, false)
		nativeAdView = root.findViewById(R.id.nativeAdView)
		contentContainer = nativeAdView.findViewById(R.id.contentContainer)
		mediaView = nativeAdView.findViewById(R.id.mediaView)
		headlineView = nativeAdView.findViewById(R.id.headlineTextView)
		bodyView = nativeAdView.findViewById(R.id.bodyTextView)
		ctaButton = nativeAdView.findViewById(R.id.ctaButton)
		// Typed nullable because findViewById returns null when the layout lacks the id, and the
		// theme code then leaves the badge alone.
		adBadgeView = nativeAdView.findViewById(R.id.adBadgeTextView)
		adBadgeContainer = nativeAdView.findViewById(R.id.adBadgeContainer)
		nativeAdView.mediaView = mediaView
		nativeAdView.callToActionView = ctaButton

		removeAllViews()
		addView(root)
	}

	fun applyTheme(highlighted: Boolean) {
		// Stored so the posted refresh lambdas reapply the same highlighted state.
		this.highlighted = highlighted
		val headlineColor: Int
		val bodyColor: Int
		val badgeBackground: Int
		val badgeText: Int
		// The flavor checks run in order, so ScreamingSun wins over the others and ignores
		// highlighted. Example: Minimal with highlighted false gives dark onSurfaceVariant text
		// and a white badge with black badge text.
		if (FlavorSelector.isScreamingSun) {
			headlineColor = ContextCompat.getColor(context, R.color.md_theme_dark_onSurfaceVariant)
			bodyColor = ContextCompat.getColor(context, R.color.md_theme_dark_onSurfaceVariant)
			ContextCompat.getColor(context, R.color.md_theme_dark_secondary)
			badgeBackground = ContextCompat.getColor(context, android.R.color.white)
			badgeText = ContextCompat.getColor(context, android.R.color.black)
		} else if (FlavorSelector.isMinimal || FlavorSelector.isSnoozebot) {
			if (highlighted) {
				headlineColor = ContextCompat.getColor(context, R.color.md_theme_light_onSurface)
				bodyColor = ContextCompat.getColor(context, R.color.md_theme_light_onSurfaceVariant)
				ContextCompat.getColor(context, R.color.md_theme_light_onSurface)
				badgeBackground = ContextCompat.getColor(context, R.color.md_theme_light_surface)
				badgeText = ContextCompat.getColor(context, R.color.md_theme_light_onSurface)
			} else {
				headlineColor = ContextCompat.getColor(context, R.color.md_theme_dark_onSurfaceVariant)
				bodyColor = ContextCompat.getColor(context, R.color.md_theme_dark_onSurfaceVariant)
				ContextCompat.getColor(context, R.color.md_theme_dark_secondary)
				badgeBackground = ContextCompat.getColor(context, android.R.color.white)
				badgeText = ContextCompat.getColor(context, android.R.color.black)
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
		// A new GradientDrawable is set on every call. The radius is 4 dp converted to pixels, for
		// example 12 px at density 3.0.
		adBadgeContainer?.let {
			val background = GradientDrawable()
			background.setColor(badgeBackground)
			background.cornerRadius = 4f * context.resources.displayMetrics.density
			it.background = background
		}
	}

	fun setNativeAd(nativeAd: NativeAd) {
		// For the same ad object, rebinding is skipped and only the theme refresh is queued.
		if (currentNativeAd === nativeAd) {
			post { refreshTheme(this) }
			return
		}

		currentNativeAd = nativeAd
		headlineView.text = nativeAd.headline
		// A missing body is made INVISIBLE and keeps its space, while missing media or a missing
		// call to action use GONE instead.
		if (nativeAd.body == null) {
			bodyView.visibility = INVISIBLE
		} else {
			bodyView.text = nativeAd.body
			bodyView.visibility = VISIBLE
		}
		if (nativeAd.mediaContent == null) {
			mediaView.visibility = GONE
		} else {
			mediaView.visibility = VISIBLE
		}
		if (nativeAd.callToAction == null) {
			ctaButton.visibility = GONE
		} else {
			ctaButton.text = nativeAd.callToAction
			ctaButton.visibility = VISIBLE
		}
		// Bound after the views are filled. The posted refresh then runs applyTheme on a later
		// turn of the main-thread queue.
		nativeAdView.setNativeAd(nativeAd)
		post { refreshThemeLater(this) }
	}

	/**
	 * Both lambdas apply the passed view's stored highlighted value. They are shared by every
	 * instance and capture no view themselves.
	 */
	companion object {
		private val refreshTheme: (WeatherNativeAdView) -> Unit = { view ->
			view.applyTheme(view.highlighted)
		}

		private val refreshThemeLater: (WeatherNativeAdView) -> Unit = { view ->
			view.applyTheme(view.highlighted)
		}
	}
}
