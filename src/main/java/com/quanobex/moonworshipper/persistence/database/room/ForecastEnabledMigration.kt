/*
 * Room migration whose column default is decided at migration time from the weather feature
 * setting, then reported to the MigrationListener with the end version.
 */
package com.quanobex.moonworshipper.persistence.database.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import alarm.ads.FeatureSettings
import com.quanobex.moonworshipper.persistence.database.DatabaseVersion
import app.alarm3.MigrationListener

internal class ForecastEnabledMigration(startVersionEnum: DatabaseVersion,
                                        private val endVersionEnum: DatabaseVersion,
                                        private val migrationListener: MigrationListener) : Migration(startVersionEnum.version, endVersionEnum.version) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing alarms get 1 when the weather config is enabled and 0 otherwise, written into
        // the SQL as a literal default.
        database.execSQL("ALTER TABLE alarms ADD COLUMN forecastEnabled INTEGER NOT NULL DEFAULT ${if (FeatureSettings.INSTANCE.weatherConfig.isEnabled) 1 else 0}")
        migrationListener.onMigrated(endVersionEnum)
    }
}
