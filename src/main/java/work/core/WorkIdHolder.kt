package work.core

/**
 * Holds one read-only id that cannot be reassigned after construction.
 */
class WorkIdHolder(
    val id: v9.x_2
)
