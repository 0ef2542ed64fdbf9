/*
 * Room migration for the version pair given by the two DatabaseVersion values; after the schema
 * change it tells the MigrationListener which version was reached.
 */
package com.quanobex.moonworshipper.persistence.database.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.quanobex.moonworshipper.persistence.database.DatabaseVersion
import app.alarm3.MigrationListener

/**
 * Adds the alarmStudioDesignJson column to the alarms table.
 */
internal class AlarmStudioDesignMigration(startVersionEnum: DatabaseVersion,
                                          private val endVersionEnum: DatabaseVersion,
                                          private val migrationListener: MigrationListener) : Migration(startVersionEnum.version, endVersionEnum.version) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite needs a non-null default to add a NOT NULL column, so every existing alarm gets
        // the empty JSON object '{}'.
        database.execSQL("ALTER TABLE alarms ADD COLUMN alarmStudioDesignJson TEXT NOT NULL DEFAULT '{}'")
        migrationListener.onMigrated(endVersionEnum)
    }
}
