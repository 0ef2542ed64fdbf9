/*
 * Returns the title of the first catalog ringtone whose resource name equals the URI's host, or
 * "No Title Found" when none match or the catalog is empty.
 */
package app.ringtones;

import android.content.Context;
import android.net.Uri;

import com.quanobex.moonworshipper.App;

import app.media.WakeyMediaItem;

import java.util.List;

public abstract class RingtoneTitleLookup {
    public static String findTitle(Context context, Uri uri) {
        String resourceName = uri.getHost();
        List ringtones = App.from(context).getRingtoneCatalog().getRingtones();
        for (int i = 0; i < ringtones.size(); i++) {
            // Each catalog item must be a WakeyMediaItem. A URI with no host gives null, which
            // contentEquals rejects with a NullPointerException.
            if (((WakeyMediaItem) ringtones.get(i)).getResourceName().contentEquals(resourceName)) {
                return ((WakeyMediaItem) ringtones.get(i)).getTitle();
            }
        }
        return "No Title Found";
    }
}
