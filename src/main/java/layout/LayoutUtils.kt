/*
 * Measures text Layouts and builds StaticLayouts with defaults for most builder options.
 */
package layout

import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils

/**
 * Example: two lines of width 80 and 120, height 40 and spacingAdd 4 give RectF(0, 0, 120, 44).
 */
fun Layout.getBounds(): RectF {
    return RectF(0F, 0F, getMaxLineWidth(), getTotalHeight())
}

fun Layout.getTotalHeight(): Float {
    // Adds spacingAdd once more on top of the layout's own height.
    return height + spacingAdd
}

fun Layout.getMaxLineWidth(): Float {
    // Uses the widest line; maxOf throws on an empty range, so the layout needs at least one line.
    return (0 until lineCount).maxOf { getLineWidth(it) }
}

fun createStaticLayout(
    source: CharSequence,
    paint: TextPaint,
    width: Int,
    maxLines: Int = Int.MAX_VALUE,
    start: Int = 0,
    end: Int = source.length,
    spacingMult: Float = 1F,
    spacingAdd: Float = 0F,
    includePad: Boolean = true,
    ellipsize: TextUtils.TruncateAt? = null,
    ellipsizedWidth: Int = width,
    align: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,
): StaticLayout {
    // setLineSpacing takes the added spacing first and the multiplier second, so the argument
    // order matters here.
    return StaticLayout.Builder.obtain(source, start, end, paint, width)
        .setAlignment(align)
        .setLineSpacing(spacingAdd, spacingMult)
        .setIncludePad(includePad)
        .setEllipsize(ellipsize)
        .setEllipsizedWidth(ellipsizedWidth)
        .setMaxLines(maxLines)
        .build()
}
