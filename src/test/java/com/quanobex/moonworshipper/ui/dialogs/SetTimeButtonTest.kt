/*
 * Starts the time picker activity for alarm id 3 at 7:30, finds the Compose nodes with a click
 * action inside the set button's view and invokes the first one directly. It then checks that the
 * activity returns RESULT_OK with id 3 and finishes. clickable walks the view tree under the
 * button and, for each view that hosts Compose, that view's semantics tree.
 */
package com.quanobex.moonworshipper.ui.dialogs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SetTimeButtonTest {

    @Test
    fun theSetTimeButtonReturnsThePickedTime() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The id 3 passed here is the value read back from the result below.
        val intent = WakeyTimePickerActivity.createIntent(app, 3, 7, 30, null, hashMapOf())
        val activity = Robolectric.buildActivity(WakeyTimePickerActivity::class.java, intent).setup().get()
        // Settling lets Compose build its nodes before they are searched.
        StartApp.settle()

        val button = activity.findViewById<View>(com.quanobex.moonworshipper.R.id.btn_set_compose)
        // Invoking the semantics click action skips touch dispatch. first() throws if nothing
        // clickable was composed.
        clickable(button).first().config[SemanticsActions.OnClick].action!!.invoke()
        // The longer settle gives the click's work time to set the result and finish the activity.
        StartApp.settle(500)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(3, shadowOf(activity).resultIntent.getIntExtra("id", -1))
        assertTrue(activity.isFinishing)
    }

    private fun clickable(view: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            // A node is collected when it has OnClick, and its children are walked either way, so
            // nested clickables come after their parents.
            if (node.config.getOrNull(SemanticsActions.OnClick) != null) out += node
            node.children.forEach(::walk)
        }
        // The unmerged tree keeps each node separate instead of folding child semantics into their
        // parent.
        if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        // Recursing into child views finds a Compose host anywhere below the button; plain views
        // add nothing.
        if (view is ViewGroup) for (i in 0 until view.childCount) out += clickable(view.getChildAt(i))
        return out
    }
}
