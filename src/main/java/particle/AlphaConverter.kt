package particle

/** Opacity 0..1 as a Paint alpha 0..255, clamped. */
internal object AlphaConverter {
    fun toAlpha(opacity: Float): Int = (opacity.coerceIn(0f, 1f) * 255).toInt()
}
