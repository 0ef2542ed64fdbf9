package work.core

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

// Database migration from version 20 to 21
// Schema changes for the WorkSpec table
class Migration20To21 : Migration(20, 21) {

    /**
     * SQLite needs a non-null default to add this NOT NULL column.
     */
    override fun migrate(connection: SQLiteConnection) {
        // Add new column for network request handling
        connection.execSQL("ALTER TABLE `WorkSpec` ADD COLUMN `required_network_request` BLOB NOT NULL DEFAULT x''")
    }
}
