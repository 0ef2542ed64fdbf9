// Stands for androidx.compose.runtime.Composer under its R8 name: holds the runtime's composer and
// hands each member the lowered code calls on to it.
package j1

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

class t_2(@JvmField val c: Composer) {
    fun j(): Boolean = c.skipping
    fun M() = c.skipToGroupEnd()
    fun V(key: Int) = c.startReplaceGroup(key)
    fun P() = c.endReplaceGroup()
    fun C(): Any? = c.rememberedValue()
    fun u(value: Any?) = c.updateRememberedValue(value)
    fun U(value: Any?): Boolean = c.changed(value)
    fun E(value: Any?): Boolean = c.changedInstance(value)
    fun a(value: Boolean): Boolean = c.changed(value)
    fun d(value: Long): Boolean = c.changed(value)
    fun i(key: Int): t_2 = t_2(c.startRestartGroup(key))
    fun l(): r4_2? = c.endRestartGroup()?.let { r4_2(it) }
    fun s(): CompositionLocalMap = c.currentCompositionLocalMap
    fun k(): Applier<*> = c.applier
    fun I() = c.startReusableNode()
    fun f(): Boolean = c.inserting
    fun <T> J(factory: () -> T) = c.createNode(factory)
    fun t() = c.useNode()
    fun w() = c.endNode()
    @OptIn(InternalComposeApi::class)
    fun <T> e(local: CompositionLocal<T>): T = c.consume(local)

    /** Runs [content] in this composer's current group: how the bridge calls a real composable. */
    @Suppress("UNCHECKED_CAST")
    internal fun emit(content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(c, 0)
    }

    companion object a {
        @JvmStatic fun a(): Any? = Composer.Empty
    }
}
