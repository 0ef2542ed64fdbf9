/*
 * Room migration that runs two schema statements on alarms and then reports the end version to the
 * MigrationListener, which is called only after both succeed.
 */
package com.quanobex.moonworshipper.persistence.database.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.quanobex.moonworshipper.persistence.database.DatabaseVersion
import app.alarm3.MigrationListener

/**
 * Adds the challengeEntityJson and challengeType columns to the alarms table.
 */
internal class ChallengeEntityJsonMigration(startVersionEnum: DatabaseVersion,
                                            private val endVersionEnum: DatabaseVersion,
                                            private val migrationListener: MigrationListener) : Migration(startVersionEnum.version, endVersionEnum.version) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // The JSON column is NOT NULL, so existing rows get the empty object '{}', while
        // challengeType stays NULL for them.
        database.execSQL("ALTER TABLE alarms ADD COLUMN challengeEntityJson TEXT NOT NULL DEFAULT '{}'")
        database.execSQL("ALTER TABLE alarms ADD COLUMN challengeType TEXT DEFAULT NULL")
        migrationListener.onMigrated(endVersionEnum)
    }
}
