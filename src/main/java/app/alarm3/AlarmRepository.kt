/*
 * Lazily wraps the provider's alarm DAO in one CachedAlarmDao and sends every alarm read, write
 * and observation through it. Each public method first awaits openDatabase, so the first call
 * creates the wrapper and later calls reuse it.
 */
package app.alarm3

import cache.CachedAlarmDao
import com.quanobex.moonworshipper.persistence.database.room.AppDatabaseProvider
import com.xo.pixels.alarm.data.entity.AlarmEntity
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Facade over [CachedAlarmDao], which is created lazily on first use and then reused.
 */
class AlarmRepository(private val lazyDatabase: AppDatabaseProvider) {

    /**
     * Volatile lets the unlocked read in openDatabase see a wrapper stored by another thread.
     */
    @Volatile
    private var cachedDatabase: CachedAlarmDao? = null

    private val mutex = Mutex()

    // Double-checked locking so the DAO is created only once, even under concurrent callers.
    private suspend fun openDatabase(): CachedAlarmDao {
        cachedDatabase?.let { return it }
        return mutex.withLock {
            // Re-checks under the lock, since a coroutine that waited may find the wrapper already
            // built; otherwise two would exist.
            cachedDatabase ?: CachedAlarmDao(lazyDatabase.getAlarmDao()).also { cachedDatabase = it }
        }
    }

    suspend fun insertAlarm(alarm: AlarmEntity) = openDatabase().insert(alarm)

    suspend fun getAlarm(alarmId: Int) = openDatabase().get(alarmId)

    /**
     * The flow builder delays opening until collection, so this method needs no suspend.
     */
    fun observeAlarms() = flow { emitAll(openDatabase().observe()) }

    suspend fun getAllAlarms() = openDatabase().getAll()

    suspend fun getAlarmList() = openDatabase().list()

    suspend fun getNextAlarm() = openDatabase().getNext()

    suspend fun clearAlarms() = openDatabase().clear()

    suspend fun updateAlarm(alarm: AlarmEntity) = openDatabase().update(alarm)

    suspend fun deleteAlarm(alarm: AlarmEntity) = openDatabase().delete(alarm)
}
