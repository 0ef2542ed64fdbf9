// Stand-in for com.google.android.gms.ads.AdError as the code names it (play-services-ads,
// obfuscated as fc.b_2; not served here): holds the AdError the callback received.
package fc;

import com.google.android.gms.ads.AdError;

public final class b_2 {
    private final AdError error;

    b_2(AdError error) {
        this.error = error;
    }

    /** getMessage */
    public String c() {
        return error.getMessage();
    }
}
