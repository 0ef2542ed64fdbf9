/*
 * Holds the main screen's alarm list as LiveData, taken from AlarmDao2 once in the constructor.
 * Every caller of getAlarms gets the same LiveData instance for as long as this ViewModel lives.
 */
package com.quanobex.moonworshipper.main;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.quanobex.moonworshipper.database.model.Alarm;
import com.quanobex.moonworshipper.database.room.AlarmDao2;

import java.util.List;

public class AlarmListViewModel extends ViewModel {

    private AlarmDao2 dao;
    private LiveData<List<Alarm>> alarms;

    public AlarmListViewModel(AlarmDao2 dao) {
        this.dao = dao;
        alarms = this.dao.getAllAlarms();

    }

    public LiveData<List<Alarm>> getAlarms() {
        return alarms;
    }

}
