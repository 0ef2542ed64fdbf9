/*
 * Ringtone2 for a bundled raw resource named by resourceName. wakeyUri is built from the name
 * right away, while uri is resolved to the raw resource on first access. compareTo reads uri, so
 * sorting also triggers that resolution.
 */
package app.media

import android.content.Context
import android.net.Uri
import app.util.ResourceUtils

class WakeyMediaItem(
    context: Context,
    val resourceName: String,
    override val title: String,
    val isSystem: Boolean = false,
    private val isHidden: Boolean = false,
    private val style: MediaStyle? = null,
    val isSilent: Boolean = false
) : Ringtone2 {

    val wakeyUri: Uri = Uri.parse("wakey://$resourceName")

    // Resolved from the raw resource on first access
    private val uriLazy = lazy {
        ResourceUtils.getRawResourceUri(context, ResourceUtils.getRawResourceId(context, resourceName))
    }

    override val uri: Uri
        get() = uriLazy.value

    override fun compareTo(other: Ringtone2): Int =
        compareByUri(other)

    override val type: String
        get() = "wakey"
}
