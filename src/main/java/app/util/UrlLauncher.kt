package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a web address of one of the app's services in the apps that can show it. */
object UrlLauncher {
    @JvmStatic
    fun openServiceUrl(context: Context, url: String, serviceName: String) {
        context.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(url)), serviceName))
    }
}
