// p4.c_2 stands for androidx.core.splashscreen.SplashScreen; d_2 is its KeepOnScreenCondition
// (a() is shouldKeepOnScreen).
package p4;

import androidx.core.splashscreen.SplashScreen;

public final class c_2 {
    private c_2() {}

    public interface d_2 extends SplashScreen.KeepOnScreenCondition {
        boolean a();

        @Override
        default boolean shouldKeepOnScreen() {
            return a();
        }
    }
}
