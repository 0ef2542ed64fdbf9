/*
 * Resource and content helpers: looks up a raw resource id by name, builds an android.resource URI
 * from an id, and reads a display name through the content resolver.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public abstract class ResourceUtils {
    public static int getRawResourceId(Context context, String name) {
        // Returns 0 when no raw resource has that name, as getIdentifier does.
        return context.getResources().getIdentifier(name, "raw", context.getPackageName());
    }

    public static Uri getRawResourceUri(Context context, int resourceId) {
        return new Uri.Builder().scheme("android.resource").authority(context.getPackageName()).path(String.valueOf(resourceId)).build();
    }

    public static String getDisplayName(Context context, Uri uri) {
        String[] projection = {"_display_name"};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        String string = null;
        try {
            int columnIndex = cursor.getColumnIndexOrThrow("_display_name");
            // An empty result leaves string null, and the method then returns the literal
            // something; the cursor is closed in finally even if the column lookup throws.
            if (cursor.moveToFirst()) {
                string = cursor.getString(columnIndex);
            }
        } finally {
            cursor.close();
        }
        if (string == null) {
            return "something";
        }
        return string;
    }

    public static boolean isEnabled() {
        return true;
    }

    public static boolean isSupported() {
        return true;
    }
}
