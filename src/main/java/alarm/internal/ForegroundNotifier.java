/*
 * Static helper that promotes the service to the foreground with a notification id, the
 * notification and a foreground-service type; this three-argument overload needs Android API 29 or
 * later.
 */
package alarm.internal;

import android.app.Notification;

import com.quanobex.moonworshipper.alarm.BaseAlarmService;

public abstract class ForegroundNotifier {
    public static void startForegroundCompat(BaseAlarmService service, int id, Notification notification, int fgsType) {
        service.startForeground(id, notification, fgsType);
    }
}
