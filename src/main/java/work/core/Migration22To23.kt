package work.core

// Database migration from version 22 to 23
// Adds the trace tag column to the WorkSpec table
class Migration22To23 : t8.c_2(22, 23) {

    /**
     * Existing rows get a NULL trace_tag, and no backfill is done here.
     */
    override fun b(connection: androidx.sqlite.SQLiteConnection) {
        // Add nullable trace_tag column
        z8.a_2.a(connection, "ALTER TABLE `WorkSpec` ADD COLUMN `trace_tag` TEXT DEFAULT NULL")
    }
}
