// Stands for androidx.compose.runtime.ScopeUpdateScope: the restart block gets the composer as a t_2.
package j1

import androidx.compose.runtime.ScopeUpdateScope

class r4_2(private val scope: ScopeUpdateScope) {
    fun a(block: (t_2, Int) -> Unit) = scope.updateScope { c, changed -> block(t_2(c), changed) }
}
