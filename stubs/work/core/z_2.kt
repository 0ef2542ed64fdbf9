// Stands for androidx.work.impl.StartStopTokens; a hands out the token (WorkIdHolder) for an id.
package work.core

import androidx.work.impl.StartStopTokens
import androidx.work.impl.model.WorkGenerationalId

class z_2 private constructor(private val tokens: StartStopTokens) {
    fun a(id: WorkGenerationalId): WorkIdHolder = WorkIdHolder(tokens.tokenFor(id).id)

    companion object a {
        fun a(): z_2 = z_2(StartStopTokens.create())

        fun b(synchronized: Boolean): z_2 = z_2(StartStopTokens.create(synchronized))
    }
}
