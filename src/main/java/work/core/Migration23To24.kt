package work.core

// Database migration from version 23 to 24
// Adds the backoff_on_system_interruptions column to the WorkSpec table
class Migration23To24 : t8.c_2(23, 24) {

    /**
     * Existing rows get NULL, so readers must handle an unset value.
     */
    override fun b(connection: androidx.sqlite.SQLiteConnection) {
        // Add nullable INTEGER column
        z8.a_2.a(connection, "ALTER TABLE `WorkSpec` ADD COLUMN `backoff_on_system_interruptions` INTEGER DEFAULT NULL")
    }
}
