package com.quanobex.moonworshipper

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command: Robolectric creates the application from the manifest, this then
 * launches the manifest's launcher activity, prints the texts on its screen and saves a screenshot
 * to target/start.png. Not a test of its own (surefire runs it only when named with -Dtest).
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        println("application: ${context.javaClass.name}")
        val launch = checkNotNull(context.packageManager.getLaunchIntentForPackage(context.packageName)) {
            "the manifest names no launcher activity"
        }
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<out Activity>
        println("launcher activity: ${activityClass.name}")
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        settle()

        val root = activity.window.decorView
        println("texts on screen:")
        texts(root).forEach { println("  $it") }
        shadowOf(activity).nextStartedActivity?.let { println("it started: ${it.component?.className}") }

        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath} (${bitmap.width}x${bitmap.height})")
    }

    companion object {
        /** Lets the main looper and the app's background work run for a while, frame by frame. */
        fun settle(millis: Long = 3000) {
            val end = System.currentTimeMillis() + millis
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                Thread.sleep(10)
            }
        }

        /** The visible texts under [view]: those of TextViews and of Compose semantics nodes. */
        fun texts(view: View): List<String> {
            if (view.visibility != View.VISIBLE) return emptyList()
            val out = mutableListOf<String>()
            if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
            if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
            if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
            return out
        }

        private fun collect(node: SemanticsNode, out: MutableList<String>) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) out += it.text }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += "[$it]" }
            node.children.forEach { collect(it, out) }
        }
    }
}
