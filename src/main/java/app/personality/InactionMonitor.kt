package app.personality

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.logging.Logger

/**
 * Monitors user inaction and triggers personality responses.
 *
 * Triggers an INACTION response at fixed thresholds after monitoring starts:
 * 5s, 15s, 30s, 1m.
 */
class InactionMonitor(
    private val personalityAudioManager: PersonalityAudioManager
) {
    /**
     * Bound to the main looper, so every response runs on the UI thread whichever thread called
     * start().
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the application context, not the caller's, so a pending response does not keep an
     * activity alive. Cleared by stop().
     */
    private var applicationContext: Context? = null
    private var personality: PersonalityType = PersonalityType.SNARKY

    // Inaction response thresholds (in milliseconds)
    private val INACTION_THRESHOLDS = listOf(
        5_000L,   // 5 seconds
        15_000L,  // 15 seconds
        30_000L,  // 30 seconds
        60_000L   // 1 minute
    )

    /**
     * Kept so stop() can remove exactly the callbacks this instance posted.
     */
    private val scheduledRunnables = mutableListOf<Runnable>()
    private var isMonitoring = false

    /**
     * Start monitoring for user inaction.
     * Automatically schedules inaction responses at each threshold.
     *
     * @param context Context whose application context is used for playing responses
     * @param personalityType Current personality type
     */
    fun start(context: Context, personalityType: PersonalityType) {
        // A second start() replaces the first. Earlier pending responses are cancelled, so the
        // thresholds restart rather than doubling up.
        if (isMonitoring) {
            Logger.warn("InactionMonitor: Already monitoring, stopping previous monitoring")
            stop()
        }

        this.applicationContext = context.applicationContext
        this.personality = personalityType
        this.isMonitoring = true

        Logger.info("InactionMonitor: Starting monitoring with personality=$personalityType")

        // Schedule inaction responses at each threshold
        INACTION_THRESHOLDS.forEach { delayMs ->
            // Triggers the response for the personality captured at scheduling time
            val runnable = Runnable {
                // Skips a callback that still runs after monitoring has ended.
                if (!isMonitoring) {
                    return@Runnable
                }

                Logger.info("InactionMonitor: Triggering INACTION after ${delayMs}ms of inaction")

                applicationContext?.let { ctx ->
                    personalityAudioManager.play(
                        ctx,
                        personalityType,
                        ResponseAction.INACTION
                    )
                } ?: run {
                    Logger.warn("InactionMonitor: ApplicationContext is null, cannot play response")
                }
            }
            scheduledRunnables.add(runnable)
            // Each delay counts from start(), not from the previous response: 5s, 15s, 30s and 60s
            // after start.
            handler.postDelayed(runnable, delayMs)
        }

        Logger.info("InactionMonitor: Scheduled ${INACTION_THRESHOLDS.size} inaction responses")
    }

    /**
     * Stop monitoring for user inaction.
     */
    fun stop() {
        // Calling stop() while idle does nothing.
        if (!isMonitoring) {
            return
        }

        Logger.info("InactionMonitor: Stopping monitoring")

        // Cancel all scheduled runnables
        scheduledRunnables.forEach { runnable ->
            handler.removeCallbacks(runnable)
        }
        scheduledRunnables.clear()

        isMonitoring = false
        applicationContext = null
    }
}
