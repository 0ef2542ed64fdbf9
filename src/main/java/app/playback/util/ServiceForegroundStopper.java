/*
 * Calls Service.stopForeground with an int flag, the overload available from API level 24.
 */
package app.playback.util;

import android.app.Service;

public abstract class ServiceForegroundStopper {
    public static void stopForegroundCompat(Service $this$stopForegroundCompat, int flag) {
        $this$stopForegroundCompat.stopForeground(flag);
    }
}
