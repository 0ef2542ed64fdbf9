/*
 * Implements LocalDataSource on top of WakeyActionDao: reads are handed straight to the DAO, and
 * each record call builds a new WakeyAction of the matching type with the given timestamp and
 * inserts it. Wakeups, skips and snoozes therefore share one table, told apart only by actionType,
 * which countByType and getRange read back.
 */
package app.actiontracker

import app.ringtone4.WakeyActionDao

import model.WakeyAction

class WakeyActionStore(private val dao: WakeyActionDao) : LocalDataSource {
    override suspend fun getRange(startTime: Long, endTime: Long) = dao.getBetween(startTime, endTime)

    override suspend fun countByType(type: WakeyAction.ActionType) = dao.countByType(type)

    override suspend fun fetchAll() = dao.getAll()

    override suspend fun recordWakeup(time: Long) {
        dao.insert(
            WakeyAction(
                actionType = WakeyAction.ActionType.Wakeup,
                timestamp = time
            )
        )
    }

    override suspend fun recordSkip(time: Long) {
        dao.insert(
            WakeyAction(
                actionType = WakeyAction.ActionType.Skip,
                timestamp = time
            )
        )
    }

    override suspend fun recordSnooze(time: Long) {
        dao.insert(
            WakeyAction(
                actionType = WakeyAction.ActionType.Snooze,
                timestamp = time
            )
        )
    }
}
