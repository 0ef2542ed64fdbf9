/*
 * Drives an alarm's details sheet through the Home helper. Each test seeds alarms, launches the
 * home, taps a card to open its sheet and taps a row by its shown text. It then works the dialog,
 * sheet or screen the row opens and reads the alarm back from the repository. The challenge test
 * loops over four puzzle types, each on its own alarm, with the premium product granted after
 * launch.
 */
package com.quanobex.moonworshipper.ui.main

import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import app.alarms.AlarmRegistrar
import com.quanobex.moonworshipper.alarm.RingingScreenTest
import cart.Sku
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.main.Home.alarm
import com.quanobex.moonworshipper.ui.main.Home.app
import com.quanobex.moonworshipper.ui.ringtones.RingtonePickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import puzzle.PuzzleType

/** The rows of an alarm's details sheet, opened by a tap on its card, each through the dialog or screen it opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL)
class AlarmDetailsSheetTest {

    /**
     * An empty label's card shows the no-label string, so that text is tapped instead. The pair
     * returned is the home and the seeded alarm's id.
     */
    private fun open(label: String): Pair<MainActivity, Int> {
        val id = Home.addAlarms(label).single()
        val home = Home.launch()
        Home.openDetails(label.ifEmpty { home.getString(R.string.alarmListView_noLabel) })
        return home to id
    }

    @Test
    fun theLabelRowNamesAnUnlabelledAlarm() {
        val (home, id) = open("")
        Home.click(home.getString(R.string.alarm_details_label))
        // Home.nodes lists windows oldest first, so the last node that accepts SetText belongs to
        // the newest window, the label dialog.
        val field = Home.nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }
        // Sets the text through semantics as typing would; the settle that follows lets the state
        // update before OK.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Gym"))
        Home.settle(300)
        Home.click(home.getString(R.string.ok))
        assertEquals("Gym", alarm(id)!!.label)
    }

    @Test
    fun theDeleteRowAsksThenDeletesAndNothingOfItStaysArmed() {
        val (home, id) = open("Swim")
        // Armed as the app arms its alarms (after each change, and at boot)
        val alarmManager = shadowOf(home.getSystemService(AlarmManager::class.java))
        // The alarm is armed first, so the deletion below has something to undo.
        AlarmRegistrar.registerForeground(app)
        assertTrue(RingingScreenTest.eventually(20) { alarmManager.scheduledAlarms.isNotEmpty() })
        Home.click(home.getString(R.string.alarm_details_delete))
        // The delete row only asks; the alarm stays until the dialog's delete button is tapped.
        assertTrue(Home.shows(home.getString(R.string.alarmListView_deleteAlarmDialog_message)))
        Home.click(home.getString(R.string.alarmListView_deleteAlarmDialog_delete))
        assertNull(alarm(id))
        assertFalse(home.isFinishing)
        // Registering again after the delete must leave nothing scheduled, so the deleted alarm is
        // not re-armed.
        AlarmRegistrar.registerForeground(app)
        Home.settle(1500)
        assertEquals(emptyList<Any>(), alarmManager.scheduledAlarms)
    }

    @Test
    fun theBedtimeRowSavesAReminder() {
        val (home, id) = open("Swim")
        Home.click(home.getString(R.string.alarm_details_bedtime))
        Home.click(home.getString(android.R.string.ok))
        // The assertion treats -1 as no bedtime set, so OK on the dialog must store some other
        // hour.
        assertTrue(alarm(id)!!.bedTimeHour != -1)
    }

    @Test
    fun theWeatherRowSwitchesTheForecastOn() {
        val (home, id) = open("Swim")
        Home.click(home.getString(R.string.setting_showWeather_title))
        assertTrue(alarm(id)!!.isForecastEnabled)
    }

    @Test
    fun theRingtoneRowSavesThePickOnThatAlarm() {
        val (home, id) = open("Swim")
        Home.click(home.getString(R.string.alarm_details_ringtone))
        val picker = Home.nextStarted(home, RingtonePickerActivity::class.java)
        // The picker must receive the alarm's id so that the answer can be saved on that alarm.
        assertEquals(id, picker.getIntExtra("id", -1))

        // The picker's answer for one of its own sounds; the row names it.
        val sound = app.ringtoneCatalog.getRingtones()[1]
        // Index 1 is used, so the catalog must hold at least two sounds.
        val picked = Intent().putExtra(RingtonePickerActivity.EXTRA_URI, sound.wakeyUri)
            .putExtra(RingtonePickerActivity.EXTRA_TYPE, "wakey")
        // The pick goes back to the home as the picker's result would, and the home then saves its
        // URI on the alarm.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, picked)
        Home.settle(1000)
        assertEquals(sound.wakeyUri.toString(), alarm(id)!!.ringtoneUri)
        assertTrue(Home.shows(sound.title))
    }

    @Test
    fun pauseOpensTheDateRangePicker() {
        val (home, _) = open("Swim")
        Home.click(home.getString(R.string.alarm_details_pause))
        // The cast throws if no fragment carries the tag, and dialog!! fails if it has no dialog.
        val picker = home.supportFragmentManager.findFragmentByTag("date range picker") as DialogFragment
        assertTrue(picker.dialog!!.isShowing)
    }

    @Test
    fun eachChallengeTypeOpensItsSettingsSheetAndSaves() {
        // Each case holds the option's text, the follow-up buttons to tap in order and the puzzle
        // type expected to be stored.
        val cases = listOf(
            Triple(R.string.challenge_math, listOf(R.string.save), PuzzleType.Math),
            Triple(R.string.challenge_tap_count, listOf(R.string.save), PuzzleType.Tap),
            Triple(R.string.challenge_barcode, listOf(R.string.barcode_puzzle_type_title_any_barcode), PuzzleType.Barcode),
            Triple(R.string.challenge_typing, listOf(R.string.challenge_typing_random_captcha), PuzzleType.Typing),
        )
        // One alarm per case, labelled "Alarm 0", "Alarm 1" and so on, so each case edits a fresh
        // alarm; the ids come back in the same order.
        val ids = Home.addAlarms(*Array(cases.size) { "Alarm $it" })
        val home = Home.launch()
        // Challenges are a premium feature: this user has bought it.
        app.featureHolder.setProducts(listOf(Sku.Complete))
        for ((i, case) in cases.withIndex()) {
            val (option, steps, type) = case
            Home.openDetails("Alarm $i")
            Home.click(home.getString(R.string.alarm_details_challenge))
            Home.click(home.getString(option))
            steps.forEach { Home.click(home.getString(it)) }
            // The captcha sheet's button is written in the code, not a resource.
            if (type == PuzzleType.Typing) Home.click("ACTIVATE")
            // The message argument names the option, so a failure says which case broke. The
            // stored puzzleType must equal the type's serialNumber.
            assertEquals(home.getString(option), type.serialNumber, alarm(ids[i])!!.puzzleType)
        }
    }
}
