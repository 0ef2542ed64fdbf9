/*
 * Ringtone2 for any content URI. Its title is read from the media metadata on every access, falls
 * back to the resolver display name, and becomes "No Title Found" on any failure.
 */
package app.media

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.util.ResourceUtils

class UriMediaItem(
    private val context: Context,
    override val uri: Uri
) : Ringtone2 {

    private val isEnabled = true

    override val title: String
        get() = try {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(context, uri)
                val title = ResourceUtils.getDisplayName(context, uri)
                // If both the metadata title and the display name are null, !! throws and the
                // outer catch returns the fallback text.
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE) ?: title!!
            } finally {
                // Runs in finally, so the retriever is released even when setDataSource throws.
                retriever.release()
            }
        } catch (e: Exception) {
            "No Title Found"
        }

    override fun compareTo(other: Ringtone2): Int =
        compareByUri(other)

    override val type: String
        get() = "uri"
}
