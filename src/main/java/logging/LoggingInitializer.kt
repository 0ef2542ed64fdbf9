/*
 * Plants a CrashlyticsTree in Timber as soon as an instance is constructed.
 */
package logging

import android.app.Application
import android.content.Context
import timber.log.Timber

class LoggingInitializer(
        private val context: Context,
) {
    init {
        setupDefaults()

        plantTree()
    }

    private fun plantTree() {
        val application = context.applicationContext as? Application
                ?: throw IllegalStateException("Application context is not an Application instance")
        // Constructing this class twice plants a second tree, so every message would be sent
        // twice.
        Timber.plant(CrashlyticsTree(application))
    }

    private fun setupDefaults() {

    }
}
