/*
 * Tests the home screen end to end through the Home helper: adding an alarm and changing its time
 * through the time picker, repeating on a weekday, and what the cards and header show. It also
 * covers the exit dialog on back, the drawer's vacation switch and the weekly stats card. pickTime
 * runs the picker the home started and returns its result. ringsAt reads the schedule back from
 * AlarmManager's next alarm clock. The FullScreenAllowed shadow answers the full-screen check with
 * true.
 */
package com.quanobex.moonworshipper.ui.main

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.Checkable
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import app.alarm8.AlarmListItem
import app.alarm8.AlarmListViewModel
import app.binding.MainBinding
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.dialogs.ExitConfirmationDialogActivity
import com.quanobex.moonworshipper.ui.dialogs.WakeyTimePickerActivity
import com.quanobex.moonworshipper.ui.main.Home.alarm
import com.quanobex.moonworshipper.ui.main.Home.app
import com.quanobex.moonworshipper.ui.views.timepicker.TimePicker
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL, shadows = [FullScreenAllowed::class])
class HomeScreenTest {

    private val alarmManager get() = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /** Sets the picker the home started to [hour]:[minute], taps its set button and hands its result back. */
    private fun pickTime(home: MainActivity, hour: Int, minute: Int) {
        // The home started the picker for a result; nextStarted skips other started screens to
        // find its intent.
        val intent = Home.nextStarted(home, WakeyTimePickerActivity::class.java)
        val picker = Home.run(WakeyTimePickerActivity::class.java, intent)
        // The time is set on the picker's view before the tap, so the set button reports these
        // values.
        picker.findViewById<TimePicker>(R.id.timePicker).apply { currentHour = hour; currentMinute = minute }
        Home.clickIn(picker.findViewById(R.id.btn_set_compose))
        // This passes the picker's result code and intent to the home, as Android does after the
        // picker finishes.
        shadowOf(home).receiveResult(intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        Home.settle()
    }

    /**
     * nextAlarmClock is the soonest alarm clock set, and a null one makes this throw. Joda's
     * DateTime reads the trigger in the default time zone.
     */
    private fun ringsAt(hour: Int, minute: Int) = DateTime(alarmManager.nextAlarmClock.triggerTime).let {
        assertEquals(hour to minute, it.hourOfDay to it.minuteOfHour)
    }

    @Test
    fun aNewAlarmFromTheAddButtonIsOnAndScheduled() {
        Home.addAlarms("Swim").single()
        val home = Home.launch()
        Home.click(home.getString(R.string.mainScreen_newAlarmButton))
        pickTime(home, 5, 10)

        // Excluding the seeded Swim alarm lets single() pick the alarm just created.
        val created = runBlocking { app.lazyAlarmRepository.getAllAlarms() }.single { it.label != "Swim" }
        assertTrue(created.isActive)
        ringsAt(5, 10)
    }

    @Test
    fun changeTimeInTheDetailsSheetEditsThatAlarmAndItsSchedule() {
        val id = Home.addAlarms("Swim").single()
        val home = Home.launch()
        Home.openDetails("Swim")
        Home.click(home.getString(R.string.alarm_details_time))
        pickTime(home, 4, 20)

        assertEquals(4 to 20, alarm(id)!!.let { it.hourOfDay to it.minuteOfHour })
        ringsAt(4, 20)
    }

    @Test
    fun aWeekdayOfTheDetailsSheetRepeatsTheAlarmAndTheTimePickerKeepsIt() {
        val id = Home.addAlarms("Swim").single()
        val home = Home.launch()
        Home.openDetails("Swim")
        Home.click(home.getString(R.string.monday_short))
        // A single weekday tap must mark both the day and the repeating flag.
        assertTrue(alarm(id)!!.isMonday)
        assertTrue(alarm(id)!!.isRepeating)

        Home.click(home.getString(R.string.alarm_details_time))
        pickTime(home, 4, 20)
        assertTrue(alarm(id)!!.isMonday)
        // In Joda, dayOfWeek 1 is Monday, so after the time change the next ring still falls on a
        // Monday.
        assertEquals(1, DateTime(alarmManager.nextAlarmClock.triggerTime).dayOfWeek)
    }

    @Test
    @Config(qualifiers = "+notnight")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCardsSayWhenAnOnAlarmRingsAndAnOffAlarmsDaysUnderAReadableHeader() {
        val (on, off) = Home.addAlarms("Swim", "Gym")
        // Gym is turned off and set to repeat on Mondays, so its card has days to show.
        runBlocking { app.lazyAlarmRepository.updateAlarm(alarm(off)!!.apply { isActive = false; isMonday = true }) }
        val home = Home.launch()
        // A card's texts are gathered from the children of the label node's parent.
        fun card(label: String) = Home.find(label)!!.parent!!.children.flatMap(Home::texts)
        val (swim, gym) = card("Swim") to card("Gym")
        // The view model's items give the strings the app itself formatted, so the cards are
        // compared to those.
        val models = (ViewModelProvider(home)[AlarmListViewModel::class.java].alarmListItems as StateFlow<*>).value as List<*>
        fun model(id: Int) = models.filterIsInstance<AlarmListItem.AlarmItem>().single { it.alarm.id == id }.alarm
        assertTrue(model(on).formattedUpcomingAlarmTime!! in swim)
        assertTrue(model(off).collapsedLabel in gym)
        assertFalse(model(off).formattedUpcomingAlarmTime in gym)

        // The header names when the next alarm rings, in a colour that stands out from the home's background
        val header = Home.nodes().first { model(on).formattedUpcomingAlarmTime in Home.texts(it) }.boundsInWindow
        val root = home.window.decorView
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        // This collects the luminance of every pixel inside the header text's bounds.
        val pixels = (header.left.toInt() until header.right.toInt()).flatMap { x ->
            (header.top.toInt() until header.bottom.toInt()).map { y -> Color.valueOf(shot.getPixel(x, y)).luminance() }
        }
        // The most frequent luminance in the box is taken as the background.
        val background = pixels.groupingBy { it }.eachCount().maxBy { it.value }.key
        // The ratio (brighter + 0.05) / (darker + 0.05) must reach 3 for at least one pixel. For
        // example, a background of 1.0 against text at 0.2 gives 1.05 / 0.25 = 4.2.
        assertTrue(pixels.maxOf { (maxOf(it, background) + 0.05f) / (minOf(it, background) + 0.05f) } >= 3f)
    }

    @Test
    fun backOffersTheExitDialogAndLeavesOnExit() {
        Home.addAlarms("Swim").single()
        val home = Home.launch()
        home.onBackPressedDispatcher.onBackPressed()
        Home.settle(300)
        // Back alone must not finish the home; it starts the exit dialog instead.
        assertFalse(home.isFinishing)

        val intent = Home.nextStarted(home, ExitConfirmationDialogActivity::class.java)
        // An OK result from the exit dialog makes the home finish.
        shadowOf(home).receiveResult(intent, Activity.RESULT_OK, null)
        assertTrue(home.isFinishing)
    }

    @Test
    fun theDrawerSwitchTurnsVacationModeOnAndOff() {
        val home = Home.launch()
        val binding = home.binding as MainBinding
        binding.drawerLayout.openDrawer(GravityCompat.START)
        Home.settle(500)
        // The switch lives in the action view of the vacation menu item, not in the menu item
        // itself.
        val switch = binding.navView.menu.findItem(R.id.menu_vacation_mode).actionView!!
            .findViewById<View>(R.id.vacation_mode_switch)
        switch.performClick()
        assertTrue(app.userPrefsRepository.vacationMode)
        // Left from the home's own button, the drawer follows: one tap turns vacation on again
        Home.click("Exit vacation")
        assertFalse(app.userPrefsRepository.vacationMode)
        assertFalse((switch as Checkable).isChecked)
        switch.performClick()
        assertTrue(app.userPrefsRepository.vacationMode)
        switch.performClick()
        assertFalse(app.userPrefsRepository.vacationMode)
        assertTrue(binding.navView.menu.findItem(R.id.menu_test_achievement).isVisible)
    }

    @Test
    fun theWeeklyStatsCardNamesTheDayWithTheFewestSnoozes() {
        Home.addAlarms("Swim").single()
        // Two days ago and one day ago both fall within the last week.
        val best = DateTime.now().minusDays(2)
        val worse = DateTime.now().minusDays(1)
        runBlocking {
            // Two mornings of the last week with a wake-up: one without snoozes, one with two.
            app.localDataSource.recordWakeup(best.millis)
            app.localDataSource.recordWakeup(worse.millis)
            app.localDataSource.recordSnooze(worse.millis)
            app.localDataSource.recordSnooze(worse.millis)
        }
        val home = Home.launch()
        // The subtitle's argument is the best day's name in the default locale, from Joda's
        // asText.
        assertTrue(Home.shows(home.getString(R.string.weekly_summary_subtitle, best.dayOfWeek().asText)))
    }
}
