/*
 * Wraps a bundled sound resource, found by resourceName, as a Ringtone that has a fixed scheme and
 * two URIs.
 */
package com.quanobex.moonworshipper.ui.ringtones.wrapper

import android.content.Context
import android.net.Uri
import com.quanobex.moonworshipper.utils.ResourceUris

class WakeyRingtone(context: Context, val resourceName : String, override val title : String, val isEnabled : Boolean = false, val isLooping : Boolean = false) : Ringtone {

    override fun getScheme(): String {
        return "wakey"
    }

    /**
     * Built right away from the name alone, while uri needs the context to look up a resource id.
     */
    val wakeyUri: Uri = Uri.parse("wakey://$resourceName")

    // Resolved lazily from the bundled resource with this name
    override val uri: Uri by lazy {
        ResourceUris.getResourceUri(context, ResourceUris.getResourceId(context, resourceName))
    }
}
