package app.remoteconfig

/**
 * Told when a remote config update attempt is over, whether it succeeded or not.
 */
fun interface UpdateCallback {
    fun onComplete()
}
