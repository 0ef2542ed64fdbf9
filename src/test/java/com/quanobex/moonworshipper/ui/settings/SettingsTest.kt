/*
 * Drives the settings screen under Robolectric, and both tests start from openSettings, which
 * builds SettingsActivity, calls StartApp.settle and looks up the SettingsFragment tagged
 * "pref_tag". One test picks the last entry of each list preference and checks that the summary
 * then shows that entry's label. The other clicks the default-ringtone row and builds the picker
 * activity from the intent the settings screen started. It saves through the picker's Compose top
 * bar, hands the result back to settings, and reads the stored default from shared preferences.
 * The roots, clickables, texts and click helpers reach Compose semantics nodes inside an ordinary
 * view hierarchy.
 */
package com.quanobex.moonworshipper.ui.settings

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.test.core.app.ApplicationProvider
import app.ringtones.RingtoneIntents
import app.settings.SettingsFragment
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.StartApp
import com.quanobex.moonworshipper.ui.ringtones.RingtonePickerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private fun openSettings(): Pair<SettingsActivity, SettingsFragment> {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        StartApp.settle(500)
        // The cast throws if no fragment has that tag or it is of another type, so a broken screen
        // fails here.
        return activity to activity.supportFragmentManager.findFragmentByTag("pref_tag") as SettingsFragment
    }

    @Test
    fun eachListShowsTheValuePicked() {
        val (_, fragment) = openSettings()
        // Before any pick, the fade-in list's summary must already show its starting value.
        assertEquals("20 seconds", fragment.findPreference<ListPreference>("volume_fadein_duration")!!.summary)
        for (key in listOf("volume_fadein_duration", "snoozeLength_v2", "silenceAfter", "snoozeAfter", "flipPhoneSetting",
                "first_day_of_week", "time_format_override", "weatherTemperature", "weatherDismiss")) {
            val list = fragment.findPreference<ListPreference>(key)!!
            // Entries and entryValues match by index, so taking the last value means the summary
            // must change to the last entry's label.
            val value = list.entryValues.last().toString()
            // What the list's dialog does with a pick.
            if (list.callChangeListener(value)) list.value = value
            // The key is the failure message, naming the list that failed. If the change listener
            // refuses the value, list.value is left as it was and this check fails.
            assertEquals(key, list.entries.last().toString(), list.summary.toString())
        }
    }

    @Test
    fun aFreeSoundPickedInSettingsIsSavedAsTheDefault() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val (settings, fragment) = openSettings()
        fragment.findPreference<Preference>("default_ringtone")!!.performClick()
        StartApp.settle(500)
        // The click must have started an activity for a result, and that intent carries the URI
        // the picker starts on.
        val pick = shadowOf(settings).nextStartedActivityForResult
        assertEquals("wakey://ringtone_alarma_clocka", RingtoneIntents.getInitialUri(pick.intent))

        // The picker is built from that same intent, so it receives the initial URI checked above.
        val picker = Robolectric.buildActivity(RingtonePickerActivity::class.java, pick.intent).setup().get()
        // The next line takes the first Compose root under the decor view and clicks the last
        // node, in clickables' depth-first order, that has a click action and no text. If there is
        // no such node, last throws.
        StartApp.settle(1000)
        // The stored default, preselected, is a free sound; save is the last icon of the top bar.
        clickables(roots(picker.window.decorView).first()).last { texts(it).isEmpty() }.click()
        StartApp.settle(500)
        val result = shadowOf(picker).resultIntent
        // RESULT_OK with the same URI back shows that the preselected sound was saved unchanged.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(Uri.parse("wakey://ringtone_alarma_clocka"), result.getParcelableExtra<Uri>(RingtonePickerActivity.EXTRA_URI))

        // receiveResult delivers the picker's result to the settings activity as if the picker had
        // returned to it.
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, result)
        // The file is read under its default name, the package name plus "_preferences", in
        // private mode (0).
        val stored = app.safeContext.getSharedPreferences(app.packageName + "_preferences", 0)
        assertEquals("wakey://ringtone_alarma_clocka", stored.getString("default_ringtone_uri", null))
    }

    /**
     * Walks the view tree depth first, the given view included, and keeps each view that is a
     * Compose test root.
     */
    private fun roots(view: View): List<RootForTest> =
        (if (view is RootForTest) listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList())

    /**
     * Collects every node that has an OnClick action, in depth-first order from the root semantics
     * node, so a parent comes before its children.
     */
    private fun clickables(root: RootForTest): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            if (node.config.getOrNull(SemanticsActions.OnClick) != null) out += node
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.rootSemanticsNode)
        return out
    }

    /**
     * A node without a Text property gives an empty list.
     */
    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * Runs the click action directly, without touch events. Indexing throws if the node has no
     * OnClick, and !! throws if its action is null.
     */
    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()
}
