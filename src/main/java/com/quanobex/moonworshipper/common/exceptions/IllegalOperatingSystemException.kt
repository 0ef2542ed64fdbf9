/*
 * Rejects running on an unsupported Android release; the message reports the device's release name
 * and API level.
 */
package com.quanobex.moonworshipper.common.exceptions

import android.annotation.SuppressLint
import android.os.Build

class IllegalOperatingSystemException : IllegalStateException("Wakey should not run on Android V${Build.VERSION.RELEASE} / API ${Build.VERSION.SDK_INT}") {
    companion object {
        /**
         * Throws only below API 21 (Lollipop); on any later level it returns without effect.
         */
        @SuppressLint("ObsoleteSdkInt")
        fun checkApiLevel() {
            // Wakey requires at least Lollipop
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) throw IllegalOperatingSystemException()
        }
    }
}
