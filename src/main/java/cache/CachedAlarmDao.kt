package cache

import com.xo.pixels.alarm.data.entity.AlarmEntity
import dao.AlarmDao

/**
 * The alarms DAO as AlarmRepository keeps it once the database is open; each call hands on to
 * the DAO.
 */
class CachedAlarmDao(private val dao: AlarmDao) {
    suspend fun insert(alarm: AlarmEntity) = dao.insertAlarm(alarm)

    suspend fun get(alarmId: Int) = dao.getAlarm(alarmId)

    fun observe() = dao.observeActiveAlarms()

    suspend fun getAll() = dao.getActiveAlarms()

    fun list() = dao.getAllAlarms()

    suspend fun getNext() = dao.getLatestAlarm()

    /** Removes the alarms marked deleted for good. */
    suspend fun clear() = dao.getDeletedAlarms().forEach { dao.deleteAlarm(it) }

    suspend fun update(alarm: AlarmEntity) = dao.updateAlarm(alarm)

    suspend fun delete(alarm: AlarmEntity) = dao.deleteAlarm(alarm)
}
