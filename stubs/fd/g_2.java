// Stand-in for com.google.android.gms.auth.api.identity.Identity (play-services-auth Google sign-in,
// obfuscated as fd.g_2; not served here).
package fd;

import android.app.Activity;

public final class g_2 {
    private g_2() {
    }

    /** getSignInClient */
    public static k_2 b(Activity activity) {
        return new k_2();
    }
}
