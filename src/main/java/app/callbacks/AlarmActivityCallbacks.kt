package app.callbacks

/**
 * Ticks of a ringing-alarm screen: every second (clock text) and every refresh (moving views).
 */
interface AlarmActivityCallbacks {
    fun onSecondTick()
    fun onRefreshTick()
}
