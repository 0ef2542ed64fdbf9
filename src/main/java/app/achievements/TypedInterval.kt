package app.achievements

/**
 * Open for subclassing; all values are fixed at construction.
 */
open class TypedInterval(val type: AchievementType, val startValue: Int, val endValue: Int, val rank: Int, val stepCount: Int, val weight: Int) {
    /** The string resources of the title and the unlock message, the badge drawable, the points. */
    fun title() = startValue
    fun message() = rank
    fun icon() = stepCount
    val score get() = weight
}
