/*
 * Sets up Firebase Remote Config once the device user is unlocked, fetches and activates values,
 * and passes the activated config to the application's holder. Construction either initializes at
 * once or waits for a one-shot ACTION_USER_UNLOCKED receiver. Failures during setup or fetch go
 * through shouldRetry, which allows up to three retries with exponential backoff, but only while
 * the network is available and the error looks transient; other failures end in reportError. A
 * single retryCount is shared by setup and fetch retries and is reset after each successful fetch.
 * awaitUpdate and retryInitialization let callers force a fresh fetch or restart setup.
 */
package app.remoteconfig

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.UserManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import java.io.IOException
import java.net.SocketException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class RemoteConfigManager2(private val context: Context) {
    /**
     * The cast requires the application object to be App; any other Application type throws here,
     * and the init block does not catch it because this runs first.
     */
    private val app: App = context.applicationContext as App
    private var remoteConfig: FirebaseRemoteConfig? = null
    /**
     * Set to true once the fetch has been issued, not when it completes, so a later fetch failure
     * leaves this true and is handled by handleFailure rather than handleInitFailure.
     */
    private var initialized = false
    /**
     * Shared by setup retries and fetch retries; it grows in scheduleRetry and is reset to zero
     * after a successful fetch or a manual retryInitialization.
     */
    private var retryCount = 0
    private val maxRetries = 3
    private val initialRetryDelayMs = 2000L

    init {
        try {
            // Before API 24 there is no locked direct-boot state, so the user is treated as
            // unlocked.
            @Suppress("DEPRECATION")
            val isUserUnlocked = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val userManager = context.getSystemService(Context.USER_SERVICE) as UserManager
                userManager.isUserUnlocked
            } else {
                true
            }

            if (isUserUnlocked) {
                initialize()
            } else {
                // Wait for the user to unlock the device before initializing
                val intentFilter = IntentFilter(Intent.ACTION_USER_UNLOCKED)
                // The receiver initializes and then unregisters itself, so it handles only the
                // first unlock broadcast.
                app.registerReceiver(object : BroadcastReceiver() {
                    override fun onReceive(receiverContext: Context, intent: Intent) {
                        initialize()
                        app.unregisterReceiver(this)
                    }
                }, intentFilter)
            }
        } catch (e: Exception) {
            reportError(e)
        }
    }

    /**
     * Returns false without logging a retry when the network is down, so the caller reports the
     * error instead; otherwise three attempts are allowed for transient errors.
     */
    private fun shouldRetry(throwable: Throwable): Boolean {
        if (!NetworkStatus.isNetworkAvailable(context)) {
            Timber.w("No network connection available, skipping Firebase Remote Config retry")
            return false
        }

        val willRetry = retryCount < maxRetries && isTransientError(throwable)
        if (willRetry) {
            Timber.w(
                throwable,
                "Firebase Remote Config fetch failed (attempt ${retryCount + 1}/$maxRetries). Will retry..."
            )
        }
        return willRetry
    }

    private fun scheduleRetry(retryAction: () -> Unit) {
        // Exponential backoff based on the current retry count
        val delayMs = initialRetryDelayMs * (1L shl retryCount)
        // The count is raised before the delay starts, so a failure reported during the wait
        // already sees the new count.
        retryCount++

        Timber.i("Scheduling Firebase Remote Config retry #$retryCount in ${delayMs}ms")

        // The action runs on the main dispatcher after the delay, so retried calls to initialize
        // and fetch happen on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            delay(delayMs)
            retryAction()
        }
    }

    private fun handleFailure(throwable: Throwable?) {
        // A null throwable, such as a failed task with no exception, is neither retried nor
        // reported.
        throwable?.let {
            if (shouldRetry(it)) {
                scheduleRetry { fetchWithRetry() }
            } else {
                reportError(it)
            }
        }
    }

    private fun initialize() {
        if (initialized) return

        try {
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(1))
                .build()

            FirebaseApp.initializeApp(app)

            val config = FirebaseRemoteConfig.getInstance()
            remoteConfig = config
            config.apply {
                // The settings and defaults tasks are started but not awaited, so the fetch below
                // is issued without waiting for them to finish.
                setConfigSettingsAsync(configSettings)
                setDefaultsAsync(R.xml.remote_config_defaults)

                fetch()
                    .addOnCompleteListener(::onFetchListener)
                    .addOnFailureListener { e ->
                        Timber.d(e, "Firebase Remote Config fetch failed")
                    }
            }

            initialized = true
        } catch (e: Exception) {
            // Only exceptions thrown synchronously while building settings or getting the instance
            // reach here; asynchronous fetch errors arrive through onFetchListener.
            handleInitFailure(e)
        }
    }

    private fun handleInitFailure(throwable: Throwable) {
        if (shouldRetry(throwable)) {
            scheduleRetry {
                // The flag is cleared again so the early return in initialize does not skip the
                // retried setup.
                initialized = false
                initialize()
            }
        } else {
            reportError(throwable)
        }
    }

    /**
     * Matching is by lowercase substring on messages and simple class names, so for example a
     * SocketTimeoutException matches "sockettimeoutexception" and any message containing "timeout"
     * or "network" also counts as transient.
     */
    private fun isTransientError(throwable: Throwable): Boolean {
        val message = throwable.message?.lowercase() ?: ""
        val causeMessage = throwable.cause?.message?.lowercase() ?: ""
        val exceptionType = throwable.javaClass.simpleName.lowercase()
        val causeExceptionType = throwable.cause?.javaClass?.simpleName?.lowercase() ?: ""

        // Collects messages and type names of up to three causes
        fun checkCauseChain(cause: Throwable?): Pair<List<String>, List<String>> {
            val messages = mutableListOf<String>()
            val types = mutableListOf<String>()
            var currentCause = cause
            var depth = 0
            while (currentCause != null && depth < 3) {
                messages.add(currentCause.message?.lowercase() ?: "")
                types.add(currentCause.javaClass.simpleName.lowercase())
                currentCause = currentCause.cause
                depth++
            }
            return Pair(messages, types)
        }

        // The walk starts from the cause, so the top throwable is checked only through message and
        // exceptionType above.
        val (causeChainMessages, causeChainTypes) = checkCauseChain(throwable.cause)

        val transientErrors = listOf(
            "firebase installations service is unavailable",
            "service is unavailable",
            "firebase installations failed to get installation auth token",
            "network",
            "timeout",
            "unable to resolve host",
            "no address associated with hostname",
            "eai_nodata",
            "connection refused",
            "connection reset",
            "connection timed out",
            "network is unreachable",
            "host is unreachable",
            "the client had an error while calling the backend"
        )

        val transientExceptions = listOf(
            "networkexception",
            "serviceunavailableexception",
            "unknownhostexception",
            "gaiexception",
            "sockettimeoutexception",
            "socketexception",
            "connectexception",
            "ioexception"
        )

        val hasTransientError = transientErrors.any { errorMessage ->
            message.contains(errorMessage) || causeMessage.contains(errorMessage)
        }

        val hasTransientException = transientExceptions.any { exception ->
            exceptionType.contains(exception) || causeExceptionType.contains(exception)
        }

        val chainHasTransientError = causeChainMessages.any { part ->
            transientErrors.any { errorMessage -> part.contains(errorMessage) }
        }

        val chainHasTransientException = causeChainTypes.any { part ->
            transientExceptions.any { exception -> part.contains(exception) }
        }

        return hasTransientError || hasTransientException || chainHasTransientError || chainHasTransientException
    }

    /**
     * On success the retry budget is restored before activation; on failure the exception goes
     * through the shared retry path.
     */
    private fun onFetchListener(task: Task<*>) {
        if (task.isSuccessful) {
            retryCount = 0
            activate()
        } else {
            handleFailure(task.exception)
        }
    }

    private fun activate(callback: UpdateCallback? = null) {
        try {
            remoteConfig?.activate()
                ?.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Timber.d("Firebase Remote Config activated successfully")

                        app.remoteConfigHolder.applyRemoteConfig(remoteConfig)
                    } else {
                        Timber.w(task.exception, "Failed to activate Firebase Remote Config")
                    }
                    // The callback and the local broadcast both run after activation completes,
                    // whether or not it succeeded.
                    callback?.onComplete()
                    LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("action.remoteConfigHolder.fetched"))
                }
        } catch (e: Exception) {
            Timber.e(e, "Error activating remote config")
            // When activate() throws synchronously, the callback still runs but no broadcast is
            // sent.
            callback?.onComplete()
        }
    }

    private fun reportError(throwable: Throwable) {
        // Transient error detection, including network errors
        val isTransient = isTransientError(throwable) ||
                throwable is IOException ||
                throwable is SocketException ||
                throwable.cause is IOException ||
                throwable.cause is SocketException ||
                isNetworkError(throwable)

        if (isTransient) {
            Timber.w("Firebase Remote Config service temporarily unavailable - ${throwable.message}")
        } else {
            // Non-transient failures are wrapped in RemoteConfigException and logged at error
            // level; transient ones get only a warning with the message.
            Timber.e(RemoteConfigException(throwable), "Could not init Firebase Remote Config")
        }
    }

    private fun isNetworkError(throwable: Throwable): Boolean {
        // Check for specific network-related errors
        val exceptionName = throwable.javaClass.simpleName.lowercase()
        val message = throwable.message?.lowercase() ?: ""
        val stackTrace = throwable.javaClass.name.lowercase()

        // Look through the cause chain as well
        var currentCause: Throwable? = throwable
        // Unlike isTransientError, this walk starts at the throwable itself and follows the whole
        // cause chain with no depth limit.
        while (currentCause != null) {
            val causeName = currentCause.javaClass.simpleName.lowercase()
            val causeMessage = currentCause.message?.lowercase() ?: ""
            val causeStackTrace = currentCause.javaClass.name.lowercase()

            if (causeName.contains("socketexception") ||
                causeMessage.contains("the client had an error while calling the backend") ||
                causeMessage.contains("firebaseremoteconfig.googleapis.com") ||
                causeMessage.contains("unable to resolve host") ||
                causeMessage.contains("no address associated with hostname") ||
                causeMessage.contains("eai_nodata") ||
                causeStackTrace.contains("firebase.remoteconfig") ||
                causeStackTrace.contains("configfetch") ||
                (causeName.contains("unknownhostexception") && (causeMessage.contains("googleapis.com") || causeMessage.contains(
                    "firebase"
                ))) ||
                (causeName.contains("gaiexception") && causeMessage.contains("eai_nodata")) ||
                (causeName.contains("ioexception") && causeMessage.contains("remote"))
            ) {
                return true
            }

            currentCause = currentCause.cause
        }

        return false
    }

    /**
     * Reuses the instance created by initialize; if initialize never assigned remoteConfig, the
     * safe calls make this a no-op and no further retry is scheduled.
     */
    private fun fetchWithRetry() {
        try {
            remoteConfig?.fetch()?.addOnCompleteListener(::onRetryFetchListener)
                ?.addOnFailureListener { e ->
                    Timber.d(e, "Firebase Remote Config retry fetch failed")
                }
        } catch (e: Exception) {
            handleFailure(e)
        }
    }

    /**
     * Handles a retried fetch the same way as onFetchListener, so a failed retry can schedule the
     * next one until the budget runs out.
     */
    private fun onRetryFetchListener(task: Task<Void>) {
        if (task.isSuccessful) {
            retryCount = 0
            activate()
        } else {
            handleFailure(task.exception)
        }
    }

    fun retryInitialization() {
        if (!initialized && NetworkStatus.isNetworkAvailable(context)) {
            Timber.i("Manually retrying Firebase Remote Config initialization")
            // Resetting the count gives a manual retry a full budget of three automatic retries
            // again.
            retryCount = 0
            initialize()
        } else if (initialized) {
            Timber.d("Firebase Remote Config already initialized")
        } else {
            Timber.w("Cannot retry Remote Config initialization - no network available")
        }
    }

    suspend fun awaitUpdate(callback: UpdateCallback? = null) = runCatching {
        if (!initialized) {
            Timber.w("Remote Config not initialized, attempting to initialize before update")
            // initialize sets the flag synchronously when it does not throw; the one-second delay
            // gives the fetch it started time to make progress before a second fetch is issued
            // below.
            initialize()
            delay(1000)
        }

        // Still false only when initialize threw; the call then completes with the callback and a
        // successful Result, leaving any scheduled retry to run on its own.
        if (!initialized) {
            Timber.w("Remote Config initialization still in progress, proceeding with callback")
            callback?.onComplete()
            return@runCatching
        }

        try {
            // The fetch is awaited, but activate(callback) only starts activation, so this
            // function can return before the callback runs.
            remoteConfig?.fetch()?.let { task ->
                task.await()
            }
            activate(callback)
        } catch (e: Exception) {
            when {
                isTransientError(e) || e is IOException || e is SocketException ||
                e.cause is IOException || e.cause is SocketException || isNetworkError(e) -> {
                    Timber.w("Failed to update remote config due to network issue, using existing values")
                }
                else -> {
                    Timber.w(e, "Failed to update remote config, using existing values")
                }
            }
            callback?.onComplete()
            // The callback has already run at this point; runCatching turns this IOException into
            // a failed Result, so callers get it as a value rather than a thrown exception.
            throw IOException("Remote config update failed", e)
        }
    }

    /**
     * True as soon as setup has issued its first fetch, even if that fetch has not finished or
     * later fails.
     */
    fun isReady(): Boolean = initialized && remoteConfig != null
}
