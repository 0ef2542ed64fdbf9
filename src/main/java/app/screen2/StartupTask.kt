package app.screen2

/**
 * One way of setting up analytics at startup; it records its StartupMode on App.
 */
interface StartupTask {
    fun start()
}
