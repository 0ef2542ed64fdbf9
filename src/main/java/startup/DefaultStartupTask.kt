/*
 * Sets up analytics for normal startup. It reads the user's opt-in choice, applies it to the
 * settings with filtering turned off, then installs a Tracker that sends to a Firebase dispatcher
 * and a secondary dispatcher. Finally it records StartupMode.Default on the App.
 */
package startup

import android.content.Context
import app.analytics2.AnalyticsDispatcher
import app.analytics2.Settings2
import app.analytics2.Tracker
import app.analytics3.AnalyticsErrorHandler
import app.analytics3.FirebaseAnalyticsDispatcher
import app.component.ContextComponent
import app.screen2.StartupMode
import app.screen2.StartupTask
import app.tracking.SecondaryAnalyticsDispatcher
import com.quanobex.moonworshipper.App

class DefaultStartupTask(private val context: Context) : StartupTask {

    override fun start() {
        val app = App.getInstance(context)
        val isEnabled = app.userPrefsRepository.isAnalyticsOptIn()

        val settings: Settings2 = ContextComponent(context)
        settings.setEnabled(isEnabled)
        settings.setFilterEnabled(false)

        // Both dispatchers are passed to the Tracker as varargs.
        val dispatchers = arrayOf<AnalyticsDispatcher>(FirebaseAnalyticsDispatcher(context), SecondaryAnalyticsDispatcher(context))
        app.analytics = Tracker(settings, *dispatchers)
        // The error listener is attached through app.analytics, so the Tracker must be assigned to
        // it first.
        app.analytics.setErrorListener(AnalyticsErrorHandler())

        app.initiatedAnalytics = StartupMode.Default
    }

}
