/*
 * Room migration that extends the alarm schema and fills the new ringtoneType column from
 * ringtoneUri, then reports the end version to the MigrationListener.
 */
package com.quanobex.moonworshipper.persistence.database.room

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.quanobex.moonworshipper.persistence.database.DatabaseVersion
import app.alarm3.MigrationListener

/**
 * Adds the ringtoneType column and the ringtoneFiles table.
 */
internal class RingtoneTypeMigration(private val context: Context,
                                     private val startVersionEnum: DatabaseVersion,
                                     private val endVersionEnum: DatabaseVersion,
                                     private val migrationListener: MigrationListener) : Migration(startVersionEnum.version, endVersionEnum.version) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE alarms ADD COLUMN ringtoneType TEXT")
        // Without IF NOT EXISTS this throws if ringtoneFiles already exists, ending the migration
        // before the listener is called.
        database.execSQL("CREATE TABLE `ringtoneFiles` (`id` INTEGER NOT NULL, `uri` TEXT, PRIMARY KEY(`id`))")
        // Has to follow the ALTER; an alarm with any ringtoneUri becomes 'device', and one with
        // NULL keeps ringtoneType NULL.
        database.execSQL("UPDATE alarms SET ringtoneType='device' WHERE NOT ringtoneUri IS null")
        migrationListener.onMigrated(endVersionEnum)
    }
}
