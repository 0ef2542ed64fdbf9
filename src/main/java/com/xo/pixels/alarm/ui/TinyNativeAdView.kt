package com.xo.pixels.alarm.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * One-line native ad (headline and call to action) for the ringing screen, the home screen's bottom
 * banner and the time picker. Hidden until an ad is bound and shown.
 */
class TinyNativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val nativeAdView = NativeAdView(context)
    private val headlineView = TextView(context)
    private val ctaView = TextView(context)
    private var nativeAd: NativeAd? = null
    private var show = true

    init {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.addView(headlineView, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(ctaView)
        nativeAdView.addView(row)
        nativeAdView.headlineView = headlineView
        nativeAdView.callToActionView = ctaView
        addView(nativeAdView)
        setDarkTextMode(false)
        visibility = View.GONE
    }

    fun setNativeAd(ad: NativeAd) {
        nativeAd = ad
        headlineView.text = ad.headline
        ctaView.text = ad.callToAction
        ctaView.visibility = if (ad.callToAction == null) View.GONE else View.VISIBLE
        nativeAdView.setNativeAd(ad)
        updateShow(show)
    }

    /** Visible only while [show] is true and an ad is bound. */
    fun updateShow(show: Boolean) {
        this.show = show
        visibility = if (show && nativeAd != null) View.VISIBLE else View.GONE
    }

    /** Dark text for light backgrounds, light text otherwise. */
    fun setDarkTextMode(dark: Boolean) {
        setTextColor(if (dark) Color.parseColor("#1C1B1F") else Color.parseColor("#E6E1E5"))
    }

    /** The sun theme has a light background, so it takes dark text. */
    fun setSunMode(sun: Boolean) = setDarkTextMode(sun)

    fun setTextColor(color: Int) {
        headlineView.setTextColor(color)
        ctaView.setTextColor(color)
    }
}
