/*
 * Implements LocalDataSource by forwarding each call to a WakeyActionStore built on first use from
 * the provider's wake-up action DAO. A volatile read returns an existing store, and otherwise the
 * mutex lets only one caller build it.
 */
package app.alarm3

import app.actiontracker.LocalDataSource
import app.actiontracker.WakeyActionStore
import com.quanobex.moonworshipper.persistence.database.room.AppDatabaseProvider
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import model.WakeyAction

/**
 * The wake-up history, over the database App opens lazily: the store is made on the first call,
 * once, like AlarmRepository's DAO.
 */
class WakeyActionRepository(private val lazyDatabase: AppDatabaseProvider) : LocalDataSource {

    /**
     * Volatile, so a store set under the lock is seen by the lock-free read in openStore.
     */
    @Volatile
    private var store: WakeyActionStore? = null

    private val mutex = Mutex()

    private suspend fun openStore(): WakeyActionStore {
        store?.let { return it }
        // Checked again after taking the lock, since another caller may have built the store while
        // this one waited.
        return mutex.withLock {
            store ?: WakeyActionStore(lazyDatabase.getWakeyActionDao()).also { store = it }
        }
    }

    override suspend fun recordSnooze(time: Long) = openStore().recordSnooze(time)

    override suspend fun recordSkip(time: Long) = openStore().recordSkip(time)

    override suspend fun recordWakeup(time: Long) = openStore().recordWakeup(time)

    override suspend fun fetchAll() = openStore().fetchAll()

    override suspend fun countByType(type: WakeyAction.ActionType) = openStore().countByType(type)

    /**
     * The bounds reach the store unchanged; AlarmSnapshotChecker passes epoch millis from a week
     * ago to now.
     */
    override suspend fun getRange(startTime: Long, endTime: Long) = openStore().getRange(startTime, endTime)
}
