/*
 * Room migration that adds a single nullable text column to alarms and then notifies the
 * MigrationListener of the end version.
 */
package com.quanobex.moonworshipper.persistence.database.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.quanobex.moonworshipper.persistence.database.DatabaseVersion
import app.alarm3.MigrationListener

internal class IconMigration(startVersionEnum: DatabaseVersion,
                             private val endVersionEnum: DatabaseVersion,
                             private val migrationListener: MigrationListener) : Migration(startVersionEnum.version, endVersionEnum.version) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Without a NOT NULL constraint, existing alarms hold NULL for icon.
        database.execSQL("ALTER TABLE alarms ADD COLUMN icon TEXT DEFAULT NULL")

        migrationListener.onMigrated(endVersionEnum)
    }
}
