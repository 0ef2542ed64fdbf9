/*
 * Lazily opens one AppDatabase per provider and hands out DAOs from it. Every accessor goes
 * through getOrCreateDatabase. That method returns the stored instance if there is one. Otherwise
 * it moves to the IO dispatcher and checks again under a mutex, so concurrent first callers build
 * the database only once.
 */
package com.quanobex.moonworshipper.persistence.database.room

import android.content.Context
import app.achievements2.AchievementDao
import dao.AlarmDao
import app.alarm3.UpdateManager
import app.preferences.AsyncPreferenceStore
import app.ringtone4.RingtoneDao
import app.ringtone4.WakeyActionDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class AppDatabaseProvider(
    private val context: Context,
    private val updateManager: UpdateManager,
    private val databaseListener: AppDatabase.AppDatabaseCallback,
    private val devicePreferences: AsyncPreferenceStore
) {
    @Volatile
    private var database: AppDatabase? = null
    private val mutex = Mutex()

    suspend fun getOrCreateDatabase(): AppDatabase {
        // The fast path skips the dispatcher switch and the lock once the field is set. The second
        // null check inside the lock catches a coroutine that finished creating the database while
        // this one waited.
        return database ?: withContext(Dispatchers.IO) {
            mutex.withLock {
                database ?: AppDatabase.getDatabase(context, updateManager, databaseListener, devicePreferences).also {
                    database = it
                }
            }
        }
    }

    /**
     * Warms up the database ahead of DAO use and discards the returned instance.
     */
    suspend fun ensureDatabase() {
        getOrCreateDatabase()
    }

    suspend fun getAlarmDao(): AlarmDao = getOrCreateDatabase().getAlarmDao()

    suspend fun getRingtoneUriDao(): RingtoneDao = getOrCreateDatabase().getSettingsDao()

    suspend fun getUserAchievementDao(): AchievementDao = getOrCreateDatabase().getStatsDao()

    suspend fun getWakeyActionDao(): WakeyActionDao = getOrCreateDatabase().getAchievementDao()
}
