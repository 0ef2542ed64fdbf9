// Stands for androidx.compose.ui.unit.Dp: n is its constructor-impl, which is the float itself.
package t3

object j_2 {
    @JvmStatic fun n(value: Float): Float = value
    @JvmStatic fun n(value: Int): Float = value.toFloat()
}
