/*
 * Renders a single composable in a fresh ComponentActivity wrapped in QualaVia and drives it with
 * real touch events. show sets the content and drains the main looper, tap finds a node through
 * the Compose semantics tree and presses its centre, and each test counts how often its callback
 * ran.
 */
package app

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.dialogs.SetTimeButtonComposable
import app.ringtones.AdRingtoneUnlockScreen
import app.theme.QualaVia
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Screens whose parts are lowered Compose code, run through the bridge in stubs/ on the real runtime. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposeBridgeTest {
    private lateinit var activity: ComponentActivity

    private fun show(content: @Composable () -> Unit) {
        // Each call builds a new activity, so tap always works on the content shown last.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { QualaVia(content = content) }
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps the centre of the node whose text or description is [label]. */
    private fun tap(label: String) {
        // Both checks are exact: a description entry or a text equal to label. The first match in
        // pre-order wins, and no match fails the test.
        val node = find(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true ||
                it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true
        } ?: throw AssertionError("nothing shows $label")
        val c = node.boundsInWindow.center
        val t = SystemClock.uptimeMillis()
        // Down and up share down time t and lie 50 ms apart, so the window sees one press; idling
        // afterwards lets the click handler and any recomposition run.
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c.x, c.y, 0))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, c.x, c.y, 0))
        idle()
    }

    /**
     * Depth-first search of the view tree for the Compose host, returning the first one found or
     * null.
     */
    private fun root(v: View): ViewRootForTest? = when (v) {
        is ViewRootForTest -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { root(v.getChildAt(it)) }
        else -> null
    }

    private fun find(n: SemanticsNode, p: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (p(n)) n else n.children.firstNotNullOfOrNull { find(it, p) }

    @Test
    fun setTimeButtonShowsItsLoweredIconAndClicks() {
        var clicks = 0
        show { SetTimeButtonComposable(onClick = { clicks++ }) }
        tap("Set") // the icon's description, drawn by SetTimeButtonLambda
        assertEquals(1, clicks)
    }

    @Test
    fun adUnlockAsksForOneAdPerVisit() {
        var adsAsked = 0
        show { AdRingtoneUnlockScreen("Moonrise", "moonrise", false, false, 0L, { adsAsked++ }, {}, {}) }
        tap("Watch an ad")
        // tap must find the label again or it throws, so this checks that a second press on the
        // same screen asks for no second ad.
        tap("Watch an ad")
        assertEquals(1, adsAsked)
    }
}
