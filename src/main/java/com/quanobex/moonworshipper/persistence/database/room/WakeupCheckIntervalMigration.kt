/*
 * Room migration that adds one integer setting to alarms and then reports the end version to the
 * MigrationListener; the listener is not reached if the statement throws.
 */
package com.quanobex.moonworshipper.persistence.database.room

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.quanobex.moonworshipper.persistence.database.DatabaseVersion
import app.alarm3.MigrationListener

internal class WakeupCheckIntervalMigration(private val context: Context,
                                            private val startVersionEnum: DatabaseVersion,
                                            private val endVersionEnum: DatabaseVersion,
                                            private val migrationListener: MigrationListener) : Migration(startVersionEnum.version, endVersionEnum.version) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // As a NOT NULL column it needs a default, so every existing alarm is given -1.
        database.execSQL("ALTER TABLE alarms ADD COLUMN wakeupCheckInterval INTEGER DEFAULT -1 NOT NULL")
        migrationListener.onMigrated(endVersionEnum)
    }
}
