/*
 * Read-only wrapper around one WorkGenerationalId, the type that createWorkId returns.
 */
package work.core

class WorkIdHolder(
    val id: androidx.work.impl.model.WorkGenerationalId
)
