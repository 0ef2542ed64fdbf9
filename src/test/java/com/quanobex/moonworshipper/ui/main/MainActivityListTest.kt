/*
 * Checks under Robolectric that an alarm written straight into the app's repository shows up among
 * the list rows of the view model MainActivity creates. The repository write finishes inside
 * runBlocking before the activity is built. StartApp.settle runs before the state flow's current
 * value is read.
 */
package com.quanobex.moonworshipper.ui.main

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.alarm8.AlarmListItem
import app.alarm8.AlarmListViewModel
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.StartApp
import com.xo.pixels.alarm.data.entity.AlarmEntity
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityListTest {

    @Test
    fun anAlarmAddedThroughTheRepositoryShowsInTheList() {
        val app = ApplicationProvider.getApplicationContext<App>()
        runBlocking { app.lazyAlarmRepository.insertAlarm(AlarmEntity(6, 45, null).apply { isActive = true; label = "Swim" }) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartApp.settle()

        // The rows the home screen's list view renders, from the view model MainActivity made.
        val items = (ViewModelProvider(activity)[AlarmListViewModel::class.java].alarmListItems as StateFlow).value
        // The cast throws if alarmListItems is not a StateFlow. The rows' toString is the failure
        // message, so a failed run shows which rows were present.
        assertTrue(items.toString(), items.any { it is AlarmListItem.AlarmItem && it.alarm.label.label == "Swim" })
    }
}
