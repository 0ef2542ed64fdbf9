// e4.m_2 stands for androidx.core.app.NotificationCompat: e_2 is its Builder and c_2 its
// BigTextStyle, each holding the real one; every member hands on to the real member named beside it.
package e4;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import androidx.core.app.NotificationCompat;

public final class m_2 {
    private m_2() {}

    public static final class e_2 {
        private final NotificationCompat.Builder builder;

        public e_2(Context context, String channelId) {
            builder = new NotificationCompat.Builder(context, channelId);
        }

        /** setVisibility */
        public e_2 A(int visibility) {
            builder.setVisibility(visibility);
            return this;
        }

        /** setContentTitle */
        public e_2 l(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** setContentText */
        public e_2 k(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** setSmallIcon */
        public e_2 v(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** setColor */
        public e_2 h(int argb) {
            builder.setColor(argb);
            return this;
        }

        /** setColorized */
        public e_2 i(boolean colorize) {
            builder.setColorized(colorize);
            return this;
        }

        /** setAutoCancel */
        public e_2 e(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** setShowWhen */
        public e_2 u(boolean show) {
            builder.setShowWhen(show);
            return this;
        }

        /** setOngoing */
        public e_2 s(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        /** setPriority */
        public e_2 t(int priority) {
            builder.setPriority(priority);
            return this;
        }

        /** setForegroundServiceBehavior */
        public e_2 o(int behavior) {
            builder.setForegroundServiceBehavior(behavior);
            return this;
        }

        /** setCategory */
        public e_2 f(String category) {
            builder.setCategory(category);
            return this;
        }

        /** setSubText */
        public e_2 y(CharSequence text) {
            builder.setSubText(text);
            return this;
        }

        /** setContentIntent */
        public e_2 j(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** setFullScreenIntent */
        public e_2 p(PendingIntent intent, boolean highPriority) {
            builder.setFullScreenIntent(intent, highPriority);
            return this;
        }

        /** setDeleteIntent */
        public e_2 m(PendingIntent intent) {
            builder.setDeleteIntent(intent);
            return this;
        }

        /** setSound */
        public e_2 w(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        /** setStyle */
        public e_2 x(c_2 style) {
            builder.setStyle(style.style);
            return this;
        }

        /** addAction */
        public e_2 a(int icon, CharSequence title, PendingIntent intent) {
            builder.addAction(icon, title, intent);
            return this;
        }

        /** build */
        public Notification b() {
            return builder.build();
        }
    }

    public static final class c_2 {
        final NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();

        /** bigText */
        public c_2 h(CharSequence text) {
            style.bigText(text);
            return this;
        }
    }
}
