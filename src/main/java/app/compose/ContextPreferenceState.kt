package app.compose

import android.content.Context
import app.util.requireApp
import dq.f_2

/**
 * The flag comes from the app object reached through context.
 */
class ContextPreferenceState(private val context: Context) : FlagSource {
    override val flag: f_2<Boolean> = requireApp(context).flagFlow()
}
