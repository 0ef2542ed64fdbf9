/*
 * Resolves the App by casting the context's application context, and offers the same lookup under
 * several names and as a Context extension. Every form ends in requireApp.
 */
package app.util

import android.content.Context
import com.quanobex.moonworshipper.App

/**
 * Finds the App behind any context of this process.
 */
object ContextUtils {
    /**
     * A context whose application context is not App throws IllegalStateException naming the
     * context's class.
     */
    @JvmStatic
    fun requireApp(context: Context): App =
        context.applicationContext as? App
            ?: throw IllegalStateException("Context ${context.javaClass.name} does not belong to App")

    @JvmStatic
    fun getApp(context: Context): App = requireApp(context)

    @JvmStatic
    fun app(context: Context): App = requireApp(context)

    /** Pixels to density-independent pixels on this context's display. */
    @JvmStatic
    fun pxToDp(px: Int, context: Context): Float = DimensionUtils.pxToDp(px.toFloat(), context)
}

fun requireApp(context: Context): App = ContextUtils.requireApp(context)

@get:JvmName("getRequireApp")
val Context.requireApp: App
    get() = ContextUtils.requireApp(this)

@JvmName("requireAppOf")
fun Context.requireApp(): App = ContextUtils.requireApp(this)
