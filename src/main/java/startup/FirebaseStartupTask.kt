/*
 * Installs a Tracker whose settings come from the App instance instead of the given context, with
 * no dispatchers passed, attaches an error handler and marks startup as Firebase.
 */
package startup

import android.content.Context
import app.analytics2.Tracker
import app.analytics3.AnalyticsErrorHandler
import app.component.ContextComponent
import app.screen2.StartupMode
import app.screen2.StartupTask
import com.quanobex.moonworshipper.App

class FirebaseStartupTask(private val context: Context) : StartupTask {

    override fun start() {
        val app = App.getInstance(context)
        app.analytics = Tracker(ContextComponent(app))
        app.analytics.setErrorListener(AnalyticsErrorHandler())
        app.initiatedAnalytics = StartupMode.Firebase
    }

}
