/*
 * Extension shorthand that passes the receiver context to DeviceStorage.toDeviceProtected.
 */
package app.ads2

import android.content.Context

fun Context.getDeviceProtectedContext(): Context = DeviceStorage.toDeviceProtected(this)
