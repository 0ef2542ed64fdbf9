/*
 * Installs a Tracker built from the context's settings component, with no dispatchers passed and
 * no opt-in read, attaches an error handler and marks startup as DirectBoot.
 */
package startup

import android.content.Context
import app.analytics2.Tracker
import app.analytics3.AnalyticsErrorHandler
import app.component.ContextComponent
import app.screen2.StartupMode
import app.screen2.StartupTask
import com.quanobex.moonworshipper.App

class DirectBootStartupTask(private val context: Context) : StartupTask {

    override fun start() {
        val app = App.getInstance(context)
        app.analytics = Tracker(ContextComponent(context))
        app.analytics.setErrorListener(AnalyticsErrorHandler())
        app.initiatedAnalytics = StartupMode.DirectBoot
    }

}
