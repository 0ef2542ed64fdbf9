/*
 * Extension on Context2 returning InstallationsSource.getInstance(), ignoring the receiver.
 */
package app.alarms.util

fun Context2.getInstance2(): InstallationsSource {
    return InstallationsSource.getInstance()
}
