/*
 * Shared base for activities. onCreate runs app-wide setup (ads, billing, theme, startup,
 * direct-boot migration and monitors) before super.onCreate, then attaches the toolbar. onStart
 * and onStop form a pair: they set the foreground flag and register or unregister the Remote
 * Config receiver. onResume retries Remote Config setup and then calls the onAppResumed hook.
 * Subclasses must call super in each overridden callback.
 */
package app.base

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads.AdsInitializer
import app.battery.BatteryLevelReceiver
import billing.BillingManager
import app.foreground.ForegroundTracker
import app.logging.Logger
import app.monitoring.CrashReporter
import app.monitoring.MemoryMonitor
import app.monitoring.PerformanceMonitor
import app.remoteconfig.ActivityRefreshReceiver
import app.settings2.DayNightThemePreference
import app.startup.AppStartup
import app.util.ActivityHelper
import app.util.ThemeManager
import app.util.requireApp
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import org.michaelevans.aftermath.Aftermath

abstract class BaseActivity : AppCompatActivity() {

    protected val handler = Handler()

    var navigator: BatteryLevelReceiver? = null

    /**
     * Set in onStart and unregistered in onStop. The !! in onStop relies on onStart having run
     * first.
     */
    private var remoteConfigReceiver: ActivityRefreshReceiver? = null

    /**
     * Resolved from baseContext on every access, not cached.
     */
    val app: App
        get() = baseContext.requireApp

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Forwarded after the framework has handled the result.
        Aftermath.onActivityResult(this, requestCode, resultCode, intent)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Initialize ads
        AdsInitializer.initialize(this, lifecycleScope)

        // Initialize billing manager
        if (app.billingState == null) {
            // Started only while billingState is null, so later activities do not start billing
            // again.
            BillingManager.start(app)
        }

        // Apply theme using ThemeManager
        val dayNightPref = app.preferences.getStringValue(DayNightThemePreference())
        // The theme is applied before super.onCreate, like the other setup steps here.
        ThemeManager.applyTheme(this, dayNightPref, true)
        AppStartup.start()

        // Apply activity-specific preferences
        ActivityHelper.handleActivity(this)
        // Acts only in DirectBoot startup mode on a locked device. See DirectBootHelper.
        DirectBootHelper.migrateIfDirectBoot(this)

        // Initialize crash reporting and monitoring
        CrashReporter.attach(this)
        PerformanceMonitor.attach(this)
        MemoryMonitor.attach(this)

        // Runs after all app setup. setupToolbar comes after it, so subclasses that set content
        // before calling super (such as BaseBindingActivity) already have their views in place.
        super.onCreate(savedInstanceState)
        setupToolbar()
    }

    @CallSuper
    override fun onDestroy() {
        // Pairs with MemoryMonitor.attach in onCreate.
        MemoryMonitor.detach(this)
        super.onDestroy()
    }

    @CallSuper
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up button is routed to the back dispatcher. The method still returns super's result,
        // so this branch does not consume the event.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    @CallSuper
    override fun onResume() {
        super.onResume()

        // Retry Remote Config initialization if it failed on startup
        if (!app.remoteConfigRepository.isReady()) {
            Logger.info("Remote Config not initialized, attempting retry on app resume")
            app.remoteConfigRepository.retryInitialization()
        }

        // Runs after super.onResume and any retry.
        onAppResumed()
    }

    /**
     * Called when the app resumes (onResume). Override to perform actions
     * that should happen when the app comes back to the foreground.
     */
    open fun onAppResumed() {
        // Default implementation does nothing
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        ForegroundTracker.isForeground = true

        // Register for Remote Config updates
        remoteConfigReceiver = ActivityRefreshReceiver(this).also {
            // A new receiver is created and registered with the local broadcast manager on every
            // start. It receives only this action.
            val filter = IntentFilter("action.remoteConfigHolder.fetched")
            LocalBroadcastManager.getInstance(this).registerReceiver(it, filter)
        }
    }

    @CallSuper
    override fun onStop() {
        ForegroundTracker.isForeground = false

        // Unregister from Remote Config updates
        LocalBroadcastManager.getInstance(this).unregisterReceiver(remoteConfigReceiver!!)

        super.onStop()
    }

    protected open fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // Layouts without R.id.toolbar leave the support action bar unset.
        toolbar?.let { setSupportActionBar(it) }
    }

    protected fun isPermissionGranted(grantResults: IntArray): Boolean {
        // Only the first result is checked. An empty array, as from a cancelled request, yields
        // false.
        return grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
    }
}
