/*
 * Opens each small popup activity directly with Robolectric, taps its buttons by view id and
 * checks what it leaves behind. Depending on the popup, that is a stored preference, the analytics
 * settings, a started chooser or a shown message. Every popup must also be finishing after its
 * button.
 */
package com.quanobex.moonworshipper.ui.dialogs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import store.PrefsStore

@RunWith(RobolectricTestRunner::class)
class PopupDialogsTest {

    /**
     * A getter, so the application context is looked up again on each use.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    /**
     * setup takes the activity through create, start and resume. The default intent targets the
     * same class being built.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)) = Robolectric.buildActivity(type, intent).setup()

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun analyticsOptOutIsAppliedWhenTheDialogCloses() {
        val controller = open(AnalyticsDialogActivity::class.java)
        // Two taps toggle the checkbox twice, so it ends where it began; the assertions below
        // expect analytics off afterwards.
        controller.get().tap(R.id.checkbox_analytics)
        controller.get().tap(R.id.checkbox_analytics)
        controller.get().tap(R.id.btn_analytics_ok)
        assertTrue(controller.get().isFinishing)
        // The preference checks come only after destroy, so they see the choice as applied by the
        // time the activity is torn down.
        controller.pause().stop().destroy()
        assertFalse(app.userPrefsRepository.isAnalyticsOptIn())
        assertFalse(app.analytics.settings.isEnabled())
    }

    @Test
    fun theOtherPopupsDoWhatTheirButtonsSay() {
        val backup = open(BackupAlarmDialogActivity::class.java).get()
        backup.tap(R.id.btn_ok)
        // 0 is the fallback, so these assertions fail if the button wrote nothing under the key.
        assertEquals(1, PrefsStore.getInt("popup_state_backup", 0))
        assertTrue(backup.isFinishing)

        val share = open(ShareDialogActivity::class.java).get()
        share.tap(R.id.btn_dismiss)
        assertEquals(-1, PrefsStore.getInt("popup_state_share", 0))
        assertTrue(share.isFinishing)

        val survey = open(SurveyDialogActivity::class.java).get()
        survey.tap(R.id.btn_yes)
        // The survey's Yes must start a chooser intent from the dialog itself.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(survey).nextStartedActivity.action)
        assertTrue(survey.isFinishing)

        // The text passed under "error_message" must appear unchanged in the dialog's message
        // view.
        val message = Intent(app, GenericDialogActivity::class.java).putExtra("error_message", "No connection")
        val generic = open(GenericDialogActivity::class.java, message).get()
        assertEquals("No connection", (generic.findViewById<View>(R.id.dialog_message) as TextView).text.toString())
        generic.tap(R.id.btn_ok)
        assertTrue(generic.isFinishing)
    }
}
