package dao

import com.xo.pixels.alarm.data.entity.AlarmEntity
import kotlinx.coroutines.flow.Flow

/**
 * The alarms table (AlarmDaoImpl). Deleting with deleteAlarm removes the row; the deleted flag is
 * a soft delete set through an update.
 */
interface AlarmDao {
    suspend fun insertAlarm(alarm: AlarmEntity)

    suspend fun deleteAlarm(alarm: AlarmEntity)

    suspend fun updateAlarm(alarm: AlarmEntity)

    fun updateAlarms(vararg alarms: AlarmEntity)

    /** Alarms not deleted, active first, then by time of day. */
    suspend fun getActiveAlarms(): List<AlarmEntity>

    fun getAllAlarms(): List<AlarmEntity>

    suspend fun getAlarm(id: Int): AlarmEntity?

    fun observeActiveAlarms(): Flow<List<AlarmEntity>>

    suspend fun getLatestAlarm(): AlarmEntity?

    suspend fun getDeletedAlarms(): List<AlarmEntity>
}
