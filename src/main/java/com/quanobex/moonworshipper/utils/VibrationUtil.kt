package com.quanobex.moonworshipper.utils

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

/** A short buzz, as the moon gives when grabbed or when it crosses a threshold. */
object VibrationUtil {
    @JvmStatic
    fun vibrate(context: Context, millis: Long) {
        val vibrator = context.getSystemService(Vibrator::class.java) ?: return
        vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
