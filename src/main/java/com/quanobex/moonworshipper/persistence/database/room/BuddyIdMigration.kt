/*
 * Room migration between two DatabaseVersion values; it runs one schema statement and then
 * notifies the MigrationListener with the end version, which is skipped if execSQL throws.
 */
package com.quanobex.moonworshipper.persistence.database.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.quanobex.moonworshipper.persistence.database.DatabaseVersion
import app.alarm3.MigrationListener

/**
 * Adds the buddyId column to the alarms table.
 */
internal class BuddyIdMigration(startVersionEnum: DatabaseVersion,
                                private val endVersionEnum: DatabaseVersion,
                                private val migrationListener: MigrationListener) : Migration(startVersionEnum.version, endVersionEnum.version) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // The column is nullable, so existing alarms simply hold NULL for buddyId.
        database.execSQL("ALTER TABLE alarms ADD COLUMN buddyId TEXT DEFAULT NULL")
        migrationListener.onMigrated(endVersionEnum)
    }
}
