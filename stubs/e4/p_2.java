// e4.p_2 stands for androidx.core.app.NotificationManagerCompat (holds the real one): d is from,
// f and g notify, b and c cancel.
package e4;

import android.app.Notification;
import android.content.Context;
import androidx.core.app.NotificationManagerCompat;

public final class p_2 {
    private final NotificationManagerCompat manager;

    private p_2(NotificationManagerCompat manager) {
        this.manager = manager;
    }

    public static p_2 d(Context context) {
        return new p_2(NotificationManagerCompat.from(context));
    }

    @SuppressWarnings("MissingPermission")
    public void f(int id, Notification notification) {
        manager.notify(id, notification);
    }

    @SuppressWarnings("MissingPermission")
    public void g(String tag, int id, Notification notification) {
        manager.notify(tag, id, notification);
    }

    public void b(int id) {
        manager.cancel(id);
    }

    public void c(String tag, int id) {
        manager.cancel(tag, id);
    }
}
