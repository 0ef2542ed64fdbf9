package com.xo.pixels.alarm.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * The one-line native ad of the time picker, the sleep alarm screen and the home screen's bottom
 * banner: the ad's headline and call to action inside the SDK's NativeAdView.
 */
class TinyNativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val adView = NativeAdView(context)
    private val headlineView = TextView(context)
    private val callToActionView = TextView(context)

    init {
        val row = LinearLayout(context)
        row.addView(headlineView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(callToActionView)
        adView.addView(row)
        adView.headlineView = headlineView
        adView.callToActionView = callToActionView
        addView(adView)
    }

    fun setNativeAd(ad: NativeAd?) {
        headlineView.text = ad?.headline
        callToActionView.text = ad?.callToAction
        adView.setNativeAd(ad)
    }

    /** In sun mode the ad sits on a light sky, so its row gets a light backing. */
    fun setSunMode(sun: Boolean) {
        setBackgroundColor(if (sun) 0x33FFFFFF else 0x33000000)
    }

    fun setTextColor(color: Int) {
        headlineView.setTextColor(color)
        callToActionView.setTextColor(color)
    }

    fun setDarkTextMode(dark: Boolean) {
        setTextColor(if (dark) Color.BLACK else Color.WHITE)
    }

    /** Unbinds the ad; its owner destroys it. */
    fun release() {
        setNativeAd(null)
    }
}
