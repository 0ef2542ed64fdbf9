/*
 * A RecyclerView with 64dp of bottom padding and clipToPadding off, so the last rows can scroll
 * clear of the bottom edge while items still draw through the padding.
 */
package com.quanobex.moonworshipper.ui.ringtones

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import app.util.DimensionUtils

class RingtonePickerRecyclerView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

	init {
		val bottomPaddingPx = DimensionUtils.dpToPx(64, context)
		setPaddingRelative(0, 0, 0, bottomPaddingPx.roundToInt())
		clipToPadding = false
	}
}
