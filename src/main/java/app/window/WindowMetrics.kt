package app.window

import android.graphics.Rect
import androidx.window.core.Bounds

/**
 * Container for metrics that describe a drawing area: its bounds and its density.
 *
 * @property [bounds] returns the bounds as a [Rect].
 */
class WindowMetrics(private val _bounds: Bounds, private val density: Float) {

    /**
     * Wraps the Rect in Bounds so equality and hashing go through Bounds rather than Rect.
     */
    constructor(bounds: Rect, density: Float) : this(Bounds(bounds), density)

    val bounds: Rect
        get() {
            return _bounds.toRect()
        }

    /**
     * Compares this metrics object with a given object for equality. The object is considered equal
     * if other object is of the same class as this [WindowMetrics] and it also has the same bounds
     * and density values as this instance.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        javaClass != other?.javaClass -> false
        // The javaClass check above guarantees this cast succeeds.
        _bounds != (other as WindowMetrics)._bounds -> false
        density != other.density -> false
        else -> true
    }

    /** Calculates a hash representing this metrics object. */
    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal metrics always hash alike.
        var result = _bounds.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    /** Returns a string representation of the [WindowMetrics]. */
    override fun toString(): String {
        return "WindowMetrics(_bounds=$_bounds, density=$density)"
    }
}
