package app.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Read access to audio files: READ_MEDIA_AUDIO from Android 13, READ_EXTERNAL_STORAGE before. */
object MediaPermissions {
    private val permission: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO
        else Manifest.permission.READ_EXTERNAL_STORAGE

    fun hasStoragePermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** The answer comes to the activity's onRequestPermissionsResult under request code 512. */
    fun requestStoragePermission(activity: Activity) =
        ActivityCompat.requestPermissions(activity, arrayOf(permission), 512)
}
