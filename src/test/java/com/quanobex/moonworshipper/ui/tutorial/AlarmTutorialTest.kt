/*
 * Launches MainActivity and treats the next activity it starts as the tutorial, building
 * AlarmTutorialActivity from that intent. It then checks that the tutorial logged its begin event
 * with firstLaunch=true. Finally it checks that the skip button starts MainActivity and finishes
 * the tutorial.
 */
package com.quanobex.moonworshipper.ui.tutorial

import android.view.View
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.StartApp
import com.quanobex.moonworshipper.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AlarmTutorialTest {

    @Test
    fun skipOnTheFirstLaunchLeadsHome() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartApp.settle(500)
        // If the home screen started nothing, this is null and building the tutorial fails.
        val tutorialIntent = shadowOf(main).nextStartedActivity
        val tutorial = Robolectric.buildActivity(AlarmTutorialActivity::class.java, tutorialIntent).setup().get()
        StartApp.settle(500)
        // The begin event reports the launch extra the home screen set
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { "tutorial_begin" in it.msg && "firstLaunch=true" in it.msg })

        tutorial.findViewById<View>(R.id.button_skipTutorial).performClick()
        StartApp.settle(1000)

        // The !! throws if the started intent names no explicit component.
        assertEquals(MainActivity::class.java.name, shadowOf(tutorial).nextStartedActivity.component!!.className)
        assertTrue(tutorial.isFinishing)
    }
}
