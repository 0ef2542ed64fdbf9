package com.quanobex.moonworshipper.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.alarm8.AlarmListViewModel
import kotlinx.coroutines.flow.StateFlow
import com.quanobex.moonworshipper.App
import com.xo.pixels.alarm.data.entity.AlarmEntity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/** A screen tall enough that the list composes every card (tests of the home run under it). */
const val TALL = "w411dp-h2000dp"

/** The home screen as a user meets it: launched as the launcher does, driven through its real views and Compose nodes. */
object Home {
    val app: App get() = ApplicationProvider.getApplicationContext()
    var last: MainActivity? = null

    /** The user has allowed what the permission screens ask: notifications, full-screen alarms, exact alarms. */
    fun launch(): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.USE_FULL_SCREEN_INTENT)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { last = it; settle() }
    }

    /** Starts the database (kept across tests) with alarms of these labels at 6:45, on; their ids. */
    fun addAlarms(vararg labels: String): List<Int> = runBlocking {
        app.lazyAlarmRepository.getAllAlarms().forEach { app.lazyAlarmRepository.deleteAlarm(it) }
        labels.map { label ->
            app.lazyAlarmRepository.insertAlarm(AlarmEntity(6, 45, null).apply { isActive = true; this.label = label })
            app.lazyAlarmRepository.getAllAlarms().single { it.label == label }.id
        }
    }

    fun alarm(id: Int): AlarmEntity? = runBlocking { app.lazyAlarmRepository.getAlarm(id) }

    /** Every window's root: the activity's and those of its dialogs and sheets, oldest first. */
    fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        return ReflectionHelpers.getField<List<View>>(global, "mViews").toList()
    }

    private fun composeRoots(roots: List<View> = roots()): List<RootForTest> {
        val out = mutableListOf<RootForTest>()
        fun find(view: View) {
            if (view is RootForTest) out += view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
        }
        roots.forEach(::find)
        return out
    }

    /** Compose's main dispatcher keeps the frame callback it posts; a frame of an earlier test that was never delivered leaves it waiting. */
    private val composeFrame: Choreographer.FrameCallback by lazy {
        ReflectionHelpers.getField(AndroidUiDispatcher.Main[ContinuationInterceptor]!!, "dispatchCallback")
    }

    /**
     * Lets the app run frame by frame. Compose measures new content when its view draws, which
     * Robolectric's windows never do, so each frame runs Compose's frame work and measures and
     * lays out every Compose root, as the Compose test rule does.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun settle(millis: Long = 3000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            composeFrame.doFrame(System.nanoTime())
            composeRoots().forEach { it.measureAndLayoutForTest() }
            Thread.sleep(10)
        }
    }

    /** Every semantics node of every window, unmerged. */
    fun nodes(roots: List<View> = roots()): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { out += node; node.children.forEach(::walk) }
        composeRoots(roots).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.EditableText)?.text.let { listOfNotNull(it) }

    private fun clickable(node: SemanticsNode?): SemanticsNode? =
        if (node == null || node.config.getOrNull(SemanticsActions.OnClick) != null) node else clickable(node.parent)

    private fun click(node: SemanticsNode, ms: Long) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle(ms)
    }

    /** The newest node that shows [text] and passes [test], waiting up to 20 s for the app to show it. */
    fun find(text: String, test: (SemanticsNode) -> Boolean = { true }): SemanticsNode? {
        val end = System.currentTimeMillis() + 20000
        while (true) {
            nodes().lastOrNull { text in texts(it) && test(it) }?.let { return it }
            if (System.currentTimeMillis() > end) return null
            settle(100)
        }
    }

    /** Clicks what shows [text] (or the clickable it lies in), the newest one first, then lets the app run. */
    fun click(text: String, ms: Long = 1500) {
        val node = find(text) { clickable(it) != null } ?: error("nothing to click shows '$text'; texts: ${nodes().flatMap(::texts)} db: ${runBlocking { app.lazyAlarmRepository.getAllAlarms().map { it.label } }} vm: ${last?.let { (ViewModelProvider(it)[AlarmListViewModel::class.java].alarmListItems as StateFlow<*>).value }}")
        click(clickable(node)!!, ms)
    }

    /** Clicks the first clickable node under [view]. */
    fun clickIn(view: View) = click(nodes(listOf(view)).first { it.config.getOrNull(SemanticsActions.OnClick) != null }, 500)

    fun shows(text: String): Boolean = find(text) != null

    /** Opens the details sheet of the alarm labelled [label] by a tap on its card. */
    fun openDetails(label: String) = click(label)

    /** The next screen the activity started for a result, skipping the first-run tutorial. */
    fun nextStarted(activity: Activity, cls: Class<*>): Intent {
        while (true) {
            val started = shadowOf(activity).nextStartedActivityForResult
                ?: error("${cls.simpleName} was not started; started: ${shadowOf(app).nextStartedActivity}")
            if (started.intent.component?.className == cls.name) return started.intent
        }
    }

    /** Runs a screen from the intent the app built, as Android would. */
    fun <T : Activity> run(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { settle() }
}
