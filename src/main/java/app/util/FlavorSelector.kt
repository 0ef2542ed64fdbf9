package app.util

import androidx.compose.runtime.Composable

/**
 * The product flavor this build is (Wakey) and the choices that depend on it. Each select
 * takes one choice per flavor; the Wakey choice comes first.
 */
object FlavorSelector {
    private const val FLAVOR = "wakey"

    @get:JvmName("isWakeyFlavor")
    val isWakey: Boolean
        get() = FLAVOR == "wakey"

    @JvmStatic
    fun isWakey(): Boolean = isWakey

    /** The SnoozeVault flavor offers no snooze action in its alarm notification. */
    val isSnoozeVault: Boolean
        get() = FLAVOR == "snoozevault"

    /** The paid full-version flavor needs no billing; Wakey sells its premium in the app. */
    @JvmStatic
    fun isFullVersion(): Boolean = FLAVOR == "full"

    /** The AlarmBuddy flavor lets a new alarm take the ringtone picked with the time. */
    @JvmStatic
    fun isAlarmBuddy(): Boolean = FLAVOR == "alarmbuddy"

    /** The Alarm Studio flavor opens its designer after a new alarm. */
    @JvmStatic
    fun isAlarmStudio(): Boolean = FLAVOR == "alarmstudio"

    /** The other themed flavors; the native ad views pick their colours by them. */
    @get:JvmName("isScreamingSunFlavor")
    val isScreamingSun: Boolean
        get() = FLAVOR == "screamingSun"

    @JvmStatic
    fun isScreamingSun(): Boolean = isScreamingSun

    @get:JvmName("isMinimalFlavor")
    val isMinimal: Boolean
        get() = FLAVOR == "minimal"

    @JvmStatic
    fun isMinimal(): Boolean = isMinimal

    @get:JvmName("isSnoozebotFlavor")
    val isSnoozebot: Boolean
        get() = FLAVOR == "snoozebot"

    @JvmStatic
    fun isSnoozebot(): Boolean = isSnoozebot

    /** The light-themed flavors follow the system UI and night modes rather than the screen state. */
    @JvmStatic
    fun followsSystemUiMode(): Boolean = isMinimal

    @JvmStatic
    fun followsSystemNightMode(): Boolean = isSnoozebot

    /** Runs the action only in the Alarm flavors (AlarmBuddy, AlarmStudio). */
    @JvmStatic
    fun invokeAlarmFlavor(action: Refreshable) {
        if (isAlarmBuddy() || isAlarmStudio()) action.refresh()
    }

    /** A flavor without a choice of its own takes the ninth, the fallback. */
    fun <T> select(
        first: (() -> T)? = null,
        second: (() -> T)? = null,
        third: (() -> T)? = null,
        fourth: (() -> T)? = null,
        fifth: (() -> T)? = null,
        sixth: (() -> T)? = null,
        seventh: (() -> T)? = null,
        eighth: (() -> T)? = null,
        ninth: (() -> T)? = null,
    ): T = (first ?: ninth)!!.invoke()

    fun <T> select(
        wakeyRingtones: () -> T,
        wakeyWidgetRingtones: () -> T,
        wakeyMinimalRingtones: () -> T,
        wakeyScreamyRingtones: () -> T,
        wakeyRingtonesSecond: () -> T,
    ): T = wakeyRingtones()

    fun <T> resolve(wakey: () -> T, second: () -> T, third: () -> T, core: () -> T, play: () -> T): T = wakey()

    /** Composes this flavor's content: the eyeball on Snoozebot, the stars on Wakey, else the fallback. */
    @Composable
    fun showFlavor(
        eyeball: (@Composable () -> Unit)? = null,
        stars: (@Composable () -> Unit)? = null,
        fallback: @Composable () -> Unit,
    ) {
        ((if (isSnoozebot) eyeball else if (isWakey) stars else null) ?: fallback)()
    }
}
