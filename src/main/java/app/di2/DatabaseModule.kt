/*
 * Factory functions that wire the database provider, its callback and the repositories built on
 * it. provideDatabase needs an UpdateManager, the callback and device preferences. The callback is
 * itself built from an UpdateManager and preferences, so it must be created before the provider.
 * Every repository then takes the resulting AppDatabaseProvider.
 */
package app.di2

import android.content.Context
import app.alarm3.AlarmRepository
import app.alarm3.DatabaseOpener
import app.alarm3.DesignColorRepository
import app.alarm3.UpdateManager
import app.alarm3.WakeyActionRepository
import app.actiontracker.LocalDataSource
import app.preferences.AsyncPreferenceStore
import com.quanobex.moonworshipper.persistence.database.room.AppDatabase
import com.quanobex.moonworshipper.persistence.database.room.AppDatabaseProvider
import com.quanobex.moonworshipper.persistence.preferences.AppStatePreferences

object DatabaseModule{
    fun provideChallengeRepository(lazyDatabase: AppDatabaseProvider): DatabaseOpener =
        DatabaseOpener(lazyDatabase)

    /**
     * Returns a DatabaseCallback typed as AppDatabase.AppDatabaseCallback, so callers see only the
     * callback type.
     */
    fun provideDatabaseListener(updateManager: UpdateManager, preferences: AsyncPreferenceStore): AppDatabase.AppDatabaseCallback =
        DatabaseCallback(updateManager, preferences)

    fun provideBackgroundImageRepository(lazyDatabase: AppDatabaseProvider): AlarmRepository =
        AlarmRepository(lazyDatabase)

    /**
     * The callback passed in must already exist, which is why provideDatabaseListener runs before
     * this.
     */
    fun provideDatabase(context: Context, updateManager: UpdateManager, databaseListener: AppDatabase.AppDatabaseCallback, devicePreferences: AsyncPreferenceStore): AppDatabaseProvider =
        AppDatabaseProvider(context, updateManager, databaseListener, devicePreferences)

    fun provideDesignColorRepository(lazyDatabase: AppDatabaseProvider, wakeySimplePrefs: AppStatePreferences): DesignColorRepository =
        DesignColorRepository(lazyDatabase, wakeySimplePrefs)
    // Wakey
    fun provideWakeyActionRepository(lazyDatabase: AppDatabaseProvider): WakeyActionRepository =
        WakeyActionRepository(lazyDatabase)

    // Database update manager
    fun provideUpdateManager(): UpdateManager = UpdateManager()
    /**
     * Returns the same WakeyActionRepository typed as LocalDataSource, so no new instance is
     * created and both types refer to one object.
     */
    fun provideActionRepository(lazyWakeyActionRepository: WakeyActionRepository): LocalDataSource = lazyWakeyActionRepository
}
