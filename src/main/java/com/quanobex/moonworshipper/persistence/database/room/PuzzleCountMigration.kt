/*
 * Room migration that adds two puzzle setting columns to alarms in one step and then notifies the
 * MigrationListener with the end version, reached only when both statements succeed.
 */
package com.quanobex.moonworshipper.persistence.database.room

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.quanobex.moonworshipper.persistence.database.DatabaseVersion
import app.alarm3.MigrationListener

internal class PuzzleCountMigration(private val context: Context,
                                    private val startVersionEnum: DatabaseVersion,
                                    private val endVersionEnum: DatabaseVersion,
                                    private val migrationListener: MigrationListener) : Migration(startVersionEnum.version, endVersionEnum.version) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Both columns are NOT NULL with default 0, so every existing alarm starts with
        // puzzleCount 0 and puzzleDifficulty 0.
        database.execSQL("ALTER TABLE alarms ADD COLUMN puzzleCount INTEGER DEFAULT 0 NOT NULL")
        database.execSQL("ALTER TABLE alarms ADD COLUMN puzzleDifficulty INTEGER DEFAULT 0 NOT NULL")
        migrationListener.onMigrated(endVersionEnum)
    }
}
