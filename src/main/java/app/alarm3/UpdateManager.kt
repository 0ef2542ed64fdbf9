package app.alarm3

import android.util.Log

/**
 * Hands the database migrations the listener that logs each schema version they reach.
 */
class UpdateManager {
    val migrationListener = MigrationListener { version ->
        Log.i("UpdateManager", "Database migrated to version ${version.version}")
    }
}
