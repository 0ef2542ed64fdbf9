/*
 * Calls the three-argument Service.startForeground, whose last argument is a foreground service
 * type; that overload exists only from API level 29.
 */
package app.playback.util;

import android.app.Notification;
import android.app.Service;

public abstract class ServiceForegroundStarter {
    public static void startForegroundCompat(Service $this$startForegroundCompat, int id, Notification notification, int flag) {
        $this$startForegroundCompat.startForeground(id, notification, flag);
    }
}
