// Stand-in for com.google.android.gms.auth.api.identity.BeginSignInResult (play-services-auth Google
// sign-in, obfuscated as fd.c_2; not served here). Never produced: fd.k_2 refuses every sign-in.
package fd;

import android.app.PendingIntent;

public final class c_2 {
    private final PendingIntent pendingIntent;

    c_2(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    /** getPendingIntent */
    public PendingIntent i() {
        return pendingIntent;
    }
}
