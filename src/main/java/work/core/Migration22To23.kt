package work.core

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

// Database migration from version 22 to 23
// Adds the trace tag column to the WorkSpec table
class Migration22To23 : Migration(22, 23) {

    /**
     * Existing rows get a NULL trace_tag, and no backfill is done here.
     */
    override fun migrate(connection: SQLiteConnection) {
        // Add nullable trace_tag column
        connection.execSQL("ALTER TABLE `WorkSpec` ADD COLUMN `trace_tag` TEXT DEFAULT NULL")
    }
}
