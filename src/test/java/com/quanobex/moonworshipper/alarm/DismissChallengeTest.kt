package com.quanobex.moonworshipper.alarm

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.scan.ScanResult
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.StartApp.Companion.settle
import com.quanobex.moonworshipper.ui.views.moon.AlarmMoonView
import com.xo.pixels.alarm.data.entity.AlarmEntity
import com.xo.pixels.alarm.data.entity.TypingChallengeEntity
import geometry.LayoutBounds
import model.CaptchaComplexity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Each challenge an alarm can carry is asked when its ringing screen is dismissed; only a right answer dismisses. */
@RunWith(RobolectricTestRunner::class)
class DismissChallengeTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private lateinit var service: AlarmService
    private lateinit var screen: WakeyAlarmActivity

    @After
    fun close() = RingingScreenTest.closeScreens()

    /** Fires an alarm set up by [challenge] as AlarmManager would, opens its ringing screen and drags the moon onto the sun. */
    private fun ringAndDismiss(challenge: AlarmEntity.() -> Unit): AlertDialog {
        screen = RingingScreenTest.ring(challenge)
        service = screen.alarmService!!
        settle(500)
        screen.findViewById<AlarmMoonView>(R.id.moon).releaseMoon(false)
        settle(1000)
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun assertDismissed(dismissed: Boolean) {
        settle(3000)
        assertEquals(dismissed, shadowOf(service).isStoppedBySelf)
        assertFalse(screen.isFinishing && !dismissed)
    }

    private fun AlertDialog.answer(text: String) {
        findViewById<EditText>(R.id.editTextUserInput)!!.setText(text)
        findViewById<TextView>(R.id.fab_nextQuestion)!!.performClick()
    }

    @Test
    fun mathAsksItsSums() {
        val dialog = ringAndDismiss { puzzleType = "math"; puzzleCount = 1; puzzleDifficulty = 1 }
        val (a, b) = dialog.findViewById<TextView>(R.id.textView_puzzle)!!.text.split(" + ", " = ").take(2).map { it.toInt() }
        val keys = listOf(R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9)
        for (answer in listOf(a + b + 1, a + b)) {
            answer.toString().forEach { dialog.findViewById<TextView>(keys[it - '0'])!!.performClick() }
            dialog.findViewById<TextView>(R.id.fab_nextQuestion)!!.performClick()
            assertDismissed(answer == a + b)
        }
    }

    @Test
    fun typingAsksItsPhrase() {
        val dialog = ringAndDismiss { puzzleType = "typing"; setTypingChallenge(app.gson, TypingChallengeEntity.PhraseChallengeEntity("rise and shine")) }
        assertEquals("rise and shine", dialog.findViewById<TextView>(R.id.textViewChallenge)!!.text.toString())
        dialog.answer("rise and")
        assertDismissed(false)
        dialog.answer("rise and shine")
        assertDismissed(true)
    }

    @Test
    fun captchaAsksItsRandomText() {
        val dialog = ringAndDismiss {
            puzzleType = "typing"
            setTypingChallenge(app.gson, TypingChallengeEntity.CaptchaChallengeEntity(CaptchaComplexity.ALPHABETIC, 6, 1))
        }
        val captcha = dialog.findViewById<TextView>(R.id.textViewChallenge)!!.text.toString()
        assertTrue(captcha.matches(Regex("[A-Za-z]{6}")))
        dialog.answer(captcha.reversed() + "x")
        assertDismissed(false)
        dialog.answer(captcha)
        assertDismissed(true)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun tapAsksItsTapsAndADragIsNoAnswer() {
        screen = RingingScreenTest.ring { puzzleType = "tap"; puzzleCount = 5 }
        service = screen.alarmService!!
        val moon = screen.findViewById<AlarmMoonView>(R.id.moon)
        // Presses count once the moon's entrance has brought it to full size
        assertTrue(RingingScreenTest.eventually { moon.scaleX >= 1f })
        // The drag's press is the first tap: it sets off fireworks; letting go on the sun does not dismiss
        RingingScreenTest.drag(moon, 2f * moon.height)
        // Each draw lets the sparks take one frame's step (some take shape only then) and they fly out fast:
        // they are drawn onto a canvas that reaches two view sizes beyond each edge
        val fireworks = screen.findViewById<View>(R.id.fireworksView)
        val drawn = Bitmap.createBitmap(5 * fireworks.width, 5 * fireworks.height, Bitmap.Config.ARGB_8888)
        assertTrue(RingingScreenTest.eventually {
            fireworks.draw(Canvas(drawn).apply { translate(2f * fireworks.width, 2f * fireworks.height) })
            IntArray(drawn.width * drawn.height).also { drawn.getPixels(it, 0, drawn.width, 0, 0, drawn.width, drawn.height) }.any { it != 0 }
        })
        assertDismissed(false)
        assertEquals("4", screen.findViewById<TextView>(R.id.textView_tapCounter).text.toString())
        repeat(4) { RingingScreenTest.drag(moon, 0f); settle(100) }
        assertDismissed(true)
    }

    @Test
    fun barcodeAsksItsCodeAndSurvivesAFailedScan() {
        val dialog = ringAndDismiss { puzzleType = "barcode"; app.wakeySimplePrefs.setBarcodePuzzleForAlarm(id, "4006381333931") }
        // This device has no scanner: the failure is shown with a retry, and nothing is dismissed
        assertEquals(app.getString(R.string.barcode_capture_error), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertDismissed(false)
        for (code in listOf("5012345678900", "4006381333931")) {
            BaseAlarmActivity.onScanResult("4006381333931", screen, ScanResult(object : LayoutBounds {
                override fun getLabel() = code
                override fun getPoints(): Array<Point>? = null
                override fun getBounds(): Rect? = null
            }))
            assertDismissed(code == "4006381333931")
        }
    }
}
