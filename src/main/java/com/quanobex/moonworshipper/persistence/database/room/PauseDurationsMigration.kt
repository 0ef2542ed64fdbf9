/*
 * Room migration that adds one nullable text column to alarms and then reports the end version to
 * the MigrationListener; Room selects it by the start and end version numbers passed to Migration.
 */
package com.quanobex.moonworshipper.persistence.database.room

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.quanobex.moonworshipper.persistence.database.DatabaseVersion
import app.alarm3.MigrationListener

internal class PauseDurationsMigration(private val context: Context,
                                       private val startVersionEnum: DatabaseVersion,
                                       private val endVersionEnum: DatabaseVersion,
                                       private val migrationListener: MigrationListener) : Migration(startVersionEnum.version, endVersionEnum.version) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // No default value is given, so existing alarms get NULL for pauseDurations.
        database.execSQL("ALTER TABLE alarms ADD COLUMN pauseDurations TEXT DEFAULT NULL")
        migrationListener.onMigrated(endVersionEnum)
    }
}
