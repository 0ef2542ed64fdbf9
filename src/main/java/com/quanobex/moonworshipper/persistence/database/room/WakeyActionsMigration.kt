/*
 * Room migration that creates two new tables, wakey_actions and user_achievements, and then
 * notifies the MigrationListener of the end version.
 */
package com.quanobex.moonworshipper.persistence.database.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.quanobex.moonworshipper.persistence.database.DatabaseVersion
import app.alarm3.MigrationListener

internal class WakeyActionsMigration(startVersionEnum: DatabaseVersion, private val endVersionEnum: DatabaseVersion, private val migrationListener: MigrationListener) : Migration(startVersionEnum.version, endVersionEnum.version) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets both statements succeed when a table is already present;
        // AUTOINCREMENT ids mean SQLite does not reuse the id of a deleted row.
        database.execSQL("CREATE TABLE IF NOT EXISTS `wakey_actions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`actionType` TEXT NOT NULL,`timestamp` INTEGER NOT NULL);")
        database.execSQL("CREATE TABLE IF NOT EXISTS user_achievements (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,achievementId INTEGER NOT NULL,timestamp INTEGER NOT NULL,isSynced INTEGER NOT NULL,isAcknowledged INTEGER NOT NULL);")
        migrationListener.onMigrated(endVersionEnum)
    }
}
