/*
 * Room migration that adds bedtime hour and minute columns to alarms and then reports the target
 * version to the MigrationListener; the listener is reached only if both statements succeed.
 */
package com.quanobex.moonworshipper.persistence.database.room

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.quanobex.moonworshipper.persistence.database.DatabaseVersion
import app.alarm3.MigrationListener

internal class BedTimeMigration(private val context: Context,
                                private val startVersionEnum: DatabaseVersion,
                                private val endVersionEnum: DatabaseVersion,
                                private val migrationListener: MigrationListener) : Migration(startVersionEnum.version, endVersionEnum.version) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Both columns are NOT NULL, so existing rows are filled with -1 for hour and minute
        // alike.
        database.execSQL("ALTER TABLE alarms ADD COLUMN bedTimeHour INTEGER DEFAULT -1 NOT NULL")
        database.execSQL("ALTER TABLE alarms ADD COLUMN bedTimeMinute INTEGER DEFAULT -1 NOT NULL")
        migrationListener.onMigrated(endVersionEnum)
    }
}
