package app.alarm3

import com.quanobex.moonworshipper.persistence.database.DatabaseVersion

/**
 * Told by each database migration, after its statements ran, which version it reached.
 */
fun interface MigrationListener {
    fun onMigrated(version: DatabaseVersion)
}
