package work.core

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

// Database migration from version 23 to 24
// Adds the backoff_on_system_interruptions column to the WorkSpec table
class Migration23To24 : Migration(23, 24) {

    /**
     * Existing rows get NULL, so readers must handle an unset value.
     */
    override fun migrate(connection: SQLiteConnection) {
        // Add nullable INTEGER column
        connection.execSQL("ALTER TABLE `WorkSpec` ADD COLUMN `backoff_on_system_interruptions` INTEGER DEFAULT NULL")
    }
}
