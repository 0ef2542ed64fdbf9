/*
 * Room migration that adds puzzleType to alarms and fills it from puzzleCount before reporting the
 * end version to the MigrationListener.
 */
package com.quanobex.moonworshipper.persistence.database.room

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.quanobex.moonworshipper.persistence.database.DatabaseVersion
import app.alarm3.MigrationListener

internal class PuzzleTypeMigration(private val context: Context,
                                   private val startVersionEnum: DatabaseVersion,
                                   private val endVersionEnum: DatabaseVersion,
                                   private val migrationListener: MigrationListener) : Migration(startVersionEnum.version, endVersionEnum.version) {

    override fun migrate(database: SupportSQLiteDatabase) {


        database.execSQL("ALTER TABLE alarms ADD COLUMN puzzleType TEXT DEFAULT NULL")
        // Must run after the ALTER above; rows with puzzleCount at or below 0 get
        // 'math_to_dismiss', while an alarm with puzzleCount 3 keeps puzzleType NULL.
        database.execSQL("UPDATE alarms SET puzzleType='math_to_dismiss' WHERE NOT puzzleCount > ${0}")


        migrationListener.onMigrated(endVersionEnum)
    }
}
