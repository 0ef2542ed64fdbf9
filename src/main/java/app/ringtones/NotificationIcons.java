/*
 * Stateless singleton whose notificationIconRes always returns the ic_notification drawable id.
 */
package app.ringtones;

import com.quanobex.moonworshipper.R;

public final class NotificationIcons {

    public static final NotificationIcons INSTANCE = new NotificationIcons();

    private NotificationIcons() {
    }

    public final int notificationIconRes() {
        return R.drawable.ic_notification;
    }

}
