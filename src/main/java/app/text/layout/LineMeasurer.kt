/*
 * Measures one text with one paint on demand and caches three results: boring-layout metrics, the
 * full single-line width and the widest segment between line-break opportunities. Each getter
 * computes its value on the first call and reuses it afterwards. NaN marks a width that is not yet
 * set, and a separate flag marks computed metrics, because null is itself a valid metrics result.
 * Width measurement uses the boring metrics first and measures the text directly only when they
 * are absent.
 */
package app.text.layout

import android.text.BoringLayout
import android.text.Layout
import android.text.TextPaint
import java.text.BreakIterator
import java.util.PriorityQueue
import kotlin.math.ceil

/**
 * Measures text widths and caches the results.
 */
class LineMeasurer(
    private val text: CharSequence,
    private val paint: TextPaint,
    private val textDirection: Int
) {
    
    private var metricsComputed: Boolean = false
    private var cachedMetrics: BoringLayout.Metrics? = null
    private var transformedText: CharSequence? = null
    private var cachedWidth: Float = Float.NaN
    private var cachedLongestLine: Float = Float.NaN
    
    private fun measureWidth(): Float {
        // Missing metrics become -1, so the fallback measures the whole text and rounds up,
        // turning 37.2 into 38.
        var pixelWidth = getMetrics()?.width?.toFloat() ?: -1f
        if (pixelWidth < 0f) {
            pixelWidth = ceil(measureRange().toDouble()).toFloat()
        }
        // Half a pixel is added when TextHelper reports that it is needed for this text and paint.
        return if (TextHelper.needsHalfPixelPadding(pixelWidth, text, paint)) {
            pixelWidth + 0.5f
        } else {
            pixelWidth
        }
    }
    
    // Keeps the COUNT_MAX longest segments between line breaks and returns the widest of them
    private fun measureLongestLine(): Float {
        val breaker = BreakIterator.getLineInstance(paint.textLocale)
        breaker.setText(CharSequenceIterator(text, 0, text.length))
        
        // The heap is ordered by segment length in characters with the shortest on top, so any
        // longer segment replaces it once the heap is full.
        val heap = PriorityQueue<Pair<Int, Int>>(
            COUNT_MAX,
            Comparator<Pair<Int, Int>> { a, b ->
                (a.second - a.first) - (b.second - b.first)
            }
        )
        
        var previous = 0
        var boundary = breaker.next()
        while (boundary != BreakIterator.DONE) {
            if (heap.size < COUNT_MAX) {
                heap.add(Pair(previous, boundary))
            } else {
                val peeked = heap.peek()
                if (peeked != null && peeked.second - peeked.first < boundary - previous) {
                    heap.poll()
                    heap.add(Pair(previous, boundary))
                }
            }
            previous = boundary
            boundary = breaker.next()
        }
        
        if (heap.isEmpty()) return 0f
        
        // Pixel widths are measured only for the kept segments, which were ranked by character
        // count, and the largest width is returned.
        return heap.maxOf { span -> measureRange(span.first, span.second) }
    }
    
    private fun getTransformedText(): CharSequence {
        // The transformed text is cached only when TextHelper reports RTL text; otherwise the
        // original text is returned and the check runs again on each call.
        return transformedText ?: run {
            if (TextHelper.hasRtlText()) {
                TextHelper.transformText(text).also { transformedText = it }
            } else {
                text
            }
        }
    }
    
    private fun measureRange(start: Int = 0, end: Int = getTransformedText().length): Float {
        return Layout.getDesiredWidth(getTransformedText(), start, end, paint)
    }
    
    fun getMetrics(): BoringLayout.Metrics? {
        if (!metricsComputed) {
            val heuristic = app.text.layout.LayoutUtils.directionHeuristic(textDirection)
            cachedMetrics = BoringMetricsFactory.boringMetrics(text, paint, heuristic)
            metricsComputed = true
        }
        return cachedMetrics
    }
    
    fun getWidth(): Float {
        if (!cachedWidth.isNaN()) return cachedWidth
        
        cachedWidth = measureWidth()
        return cachedWidth
    }
    
    fun getLongestLine(): Float {
        if (!cachedLongestLine.isNaN()) return cachedLongestLine
        cachedLongestLine = measureLongestLine()
        return cachedLongestLine
    }
    
    companion object {
        private const val COUNT_MAX = 10
    }
}
