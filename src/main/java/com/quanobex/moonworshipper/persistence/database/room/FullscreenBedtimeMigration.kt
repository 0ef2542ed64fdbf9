/*
 * Room migration between two DatabaseVersion values that adds the reminder column to alarms and
 * then reports the end version to the listener.
 */
package com.quanobex.moonworshipper.persistence.database.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.quanobex.moonworshipper.persistence.database.DatabaseVersion
import app.alarm3.MigrationListener

/**
 * Adds the `fullscreenBedtimeReminder` column to the `alarms` table (defaults to 1).
 */
class FullscreenBedtimeMigration(
    startVersionEnum: DatabaseVersion,
    private val endVersionEnum: DatabaseVersion,
    private val migrationListener: MigrationListener
) : Migration(startVersionEnum.version, endVersionEnum.version){

    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite requires a non-null default when adding a NOT NULL column, and every existing row
        // gets 1.
        database.execSQL("ALTER TABLE alarms ADD COLUMN fullscreenBedtimeReminder INTEGER NOT NULL DEFAULT 1")
        // Runs only after execSQL returns, so a failed ALTER skips the notification.
        migrationListener.onMigrated(endVersionEnum)
    }
}
