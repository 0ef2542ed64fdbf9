/*
 * Works out extra top and bottom padding for laid-out text and packs the pair into one Long. It
 * also provides font metrics for an empty last line and maps direction codes to platform
 * heuristics. The public methods are thin wrappers over private workers that read the layout,
 * text, line count and padding flags from a TextLayoutParams. When there is no padding they return
 * the shared zeroPadding instead of packing again.
 */
package app.text.layout

import android.graphics.Paint
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import app.text.style.PaddingSpan
import kotlin.math.abs
import kotlin.math.max

object LayoutUtils {
    
    /**
     * Returned unchanged by getThreadLocal, so every caller gets the same per-thread slot.
     */
    private val threadLocalCache: ThreadLocal<Any> = ThreadLocal()
    
    private val zeroPadding: Long = packPadding(0, 0)
    
    fun packPadding(top: Int, bottom: Int): Long {
        // Top goes in the high 32 bits and bottom in the low 32; the mask stops a negative bottom
        // from sign-extending over the top. For example, top 3 and bottom 5 give
        // 0x0000000300000005 before PackedLong.pack.
        val combined = (top.toLong() shl 32) or (bottom.toLong() and 0xFFFFFFFFL)
        return PackedLong.pack(combined)
    }
    
    fun hasEllipsis(layout: Layout, lines: Int): Boolean {
        return layout.getEllipsisCount(lines) > 0
    }
    
    fun measureEmptyLine(
        params: TextLayoutParams,
        paint: TextPaint,
        heuristic: TextDirectionHeuristic,
        spans: Array<PaddingSpan>?
    ): Paint.FontMetricsInt? {
        return LayoutUtils.measureEmptyLineMetrics(params, paint, heuristic, spans)
    }
    
    fun spanPadding(spans: Array<PaddingSpan>): Long {
        return LayoutUtils.computeSpanPadding(spans)
    }
    
    fun getPaddingSpans(params: TextLayoutParams): Array<PaddingSpan>? {
        return LayoutUtils.collectSpans(params)
    }
    
    fun computePadding(params: TextLayoutParams): Long {
        return LayoutUtils.computeLinePadding(params)
    }
    
    fun getThreadLocal(): ThreadLocal<Any> = threadLocalCache
    
    fun getZeroPadding(): Long = zeroPadding
    
    private fun measureEmptyLineMetrics(
        params: TextLayoutParams,
        paint: TextPaint,
        heuristic: TextDirectionHeuristic,
        spans: Array<PaddingSpan>?
    ): Paint.FontMetricsInt? {
        // Only the last line is checked; it counts as empty when its start and end offsets match,
        // and nothing is measured unless padding spans are present.
        val emptyLine = params.lineCount() - 1
        val hasEmptyLine = params.layout().getLineStart(emptyLine) == params.layout().getLineEnd(emptyLine)
        val shouldMeasure = hasEmptyLine && !spans.isNullOrEmpty()
        
        if (!shouldMeasure) return null
        
        val measureSpan = SpannableString("\u200b")
        val span = spans!!.first()
        val isContinuation = emptyLine != 0 && span.keepsTrailing()
        
        measureSpan.setSpan(
            span.createSpan(0, measureSpan.length, if (isContinuation) false else span.keepsTrailing()),
            0, measureSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        // Lays out a zero-width character carrying the span to get the metrics of the empty last line
        val measured = StaticLayoutBuilder.buildLayout(
            measureSpan,
            paint,
            Int.MAX_VALUE,
            0,
            measureSpan.length,
            heuristic,
            includePadding = params.includePad(),
            breakStrategy = params.breakStrategy()
        )
        
        return Paint.FontMetricsInt().apply {
            ascent = measured.getLineAscent(0)
            descent = measured.getLineDescent(0)
            top = measured.getLineTop(0)
            bottom = measured.getLineBottom(0)
        }
    }
    
    private fun computeSpanPadding(spans: Array<PaddingSpan>): Long {
        var topPad = 0
        var bottomPad = 0
        
        spans.forEach { span ->
            if (span.leftPadding() < 0) {
                topPad = max(topPad, abs(span.leftPadding()))
            }
            if (span.rightPadding() < 0) {
                bottomPad = max(bottomPad, abs(span.rightPadding()))
            }
        }
        
        return if (topPad != 0 || bottomPad != 0) {
            packPadding(topPad, bottomPad)
        } else {
            zeroPadding
        }
    }
    
    private fun collectSpans(params: TextLayoutParams): Array<PaddingSpan>? {
        val source = params.text()
        if (source is Spanned) {
            // Empty Spanned text also goes through getSpans, and text that is not Spanned yields
            // null.
            if (source.hasSpan(PaddingSpan::class.java) || source.length == 0) {
                return source.getSpans(0, source.length, PaddingSpan::class.java)
            }
        }
        return null
    }
    
    private fun computeLinePadding(params: TextLayoutParams): Long {
        // No extra padding is computed when the params include font padding or report a fallback.
        val noPaddingNeeded = params.includePad() || params.hasFallback()
        if (noPaddingNeeded) return zeroPadding
        
        val lyt = params.layout()
        val paint = lyt.paint
        val text = lyt.text
        
        var firstLineBounds = SpanUtils.measureBounds(paint, text, lyt.getLineStart(0), lyt.getLineEnd(0))
        val lineAscent = lyt.getLineAscent(0)
        // Ascent is negative, so glyphs reach above the line when bounds.top is smaller: an ascent
        // of -20 with a bounds top of -24 gives a top pad of 4. Otherwise the layout's own
        // topPadding is used.
        var topPad = if (firstLineBounds.top < lineAscent) lineAscent - firstLineBounds.top else lyt.topPadding
        
        // For multi-line text the bottom check uses the last line's bounds; a single line reuses
        // the first line's bounds for both edges.
        if (params.lineCount() != 1) {
            val lastLine = params.lineCount() - 1
            val rect = SpanUtils.measureBounds(paint, text, lyt.getLineStart(lastLine), lyt.getLineEnd(lastLine))
            firstLineBounds = rect
        }
        
        val lineDescent = lyt.getLineDescent(params.lineCount() - 1)
        var bottomPad = if (firstLineBounds.bottom > lineDescent) {
            firstLineBounds.bottom - lineDescent
        } else {
            lyt.bottomPadding
        }
        
        if (topPad == 0 && bottomPad == 0) {
            return zeroPadding
        }
        
        return packPadding(topPad, bottomPad)
    }
    
    /**
     * Codes 0 to 5 map in order, and any other value, such as -1 or 6, falls back to
     * FIRSTSTRONG_LTR.
     */
    fun directionHeuristic(direction: Int): TextDirectionHeuristic {
        return when (direction) {
            0 -> TextDirectionHeuristics.LTR
            1 -> TextDirectionHeuristics.RTL
            2 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
            3 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
            4 -> TextDirectionHeuristics.ANYRTL_LTR
            5 -> TextDirectionHeuristics.LOCALE
            else -> TextDirectionHeuristics.FIRSTSTRONG_LTR
        }
    }

}
