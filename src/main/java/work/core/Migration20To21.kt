package work.core

// Database migration from version 20 to 21
// Schema changes for the WorkSpec table
class Migration20To21 : t8.c_2(20, 21) {

    /**
     * SQLite needs a non-null default to add this NOT NULL column.
     */
    override fun b(connection: androidx.sqlite.SQLiteConnection) {
        // Add new column for network request handling
        z8.a_2.a(connection, "ALTER TABLE `WorkSpec` ADD COLUMN `required_network_request` BLOB NOT NULL DEFAULT x''")
    }
}
