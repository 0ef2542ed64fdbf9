// Stand-in for com.google.android.gms.ads.FullScreenContentCallback as the code names it
// (play-services-ads, obfuscated as fc.l_2; not served here): hands the library callbacks on to
// the short names the app overrides.
package fc;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class l_2 extends FullScreenContentCallback {
    /** onAdDismissedFullScreenContent */
    public void b() {
    }

    /** onAdFailedToShowFullScreenContent */
    public void c(b_2 error) {
    }

    /** onAdShowedFullScreenContent */
    public void e() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        b();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        c(new b_2(error));
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        e();
    }
}
