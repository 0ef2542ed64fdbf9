/*
 * Exposes the alarm list from a Room-backed repository as LiveData next to a mutable vacation
 * flag, and combines both into one main-screen state stream; its factory casts a general
 * repository to the Room type when creating the model.
 */
package com.quanobex.moonworshipper.ui.main.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.quanobex.moonworshipper.persistence.database.base.model.AlarmModel
import com.quanobex.moonworshipper.persistence.database.base.repo.Repository
import com.quanobex.moonworshipper.persistence.database.room.entity.Alarm
import com.quanobex.moonworshipper.persistence.database.room.repo.RoomAlarmRepository

class MainActivityViewModel(alarmRepository: RoomAlarmRepository) : ViewModel() {

    val alarms: LiveData<List<Alarm>> = alarmRepository.getAllAlarms()
    val vacationModeState = MutableLiveData<Boolean>()
    /**
     * Property initialisers run in declaration order, so this must stay below the two sources it
     * is built from.
     */
    val vacationToggle = MainScreenStateLiveData(alarms, vacationModeState)

    class Factory(private val repository: Repository<AlarmModel>) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(MainActivityViewModel::class.java)) {
                // The cast throws ClassCastException if the factory was given a repository that is
                // not a RoomAlarmRepository.
                return MainActivityViewModel(repository as RoomAlarmRepository) as T
            } else {
                throw IllegalArgumentException("ViewModel Not Found")
            }
        }

    }

}
