/*
 * Static wrapper asking a NotificationManager whether this app may send full-screen intents.
 */
package app.permission;

import android.app.NotificationManager;

public abstract class NotificationUtils {
    public static boolean canUseFullScreen(NotificationManager manager) {
        return manager.canUseFullScreenIntent();
    }
}
