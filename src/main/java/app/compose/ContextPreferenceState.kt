/*
 * Serves the flag as the premium flow of the app that requireApp resolves from the context.
 */
package app.compose

import android.content.Context
import app.util.requireApp
import kotlinx.coroutines.flow.Flow

class ContextPreferenceState(private val context: Context) : FlagSource {
    override fun getFlag(): Flow<Boolean> = requireApp(context).premium
}
