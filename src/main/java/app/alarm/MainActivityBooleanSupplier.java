/*
 * Adapts MainActivity.isDarkMode to the splash screen's keep-on-screen condition, so the splash
 * stays up for as long as that call returns true for the bound activity.
 */
package app.alarm;

import androidx.core.splashscreen.SplashScreen;

import com.quanobex.moonworshipper.ui.main.MainActivity;

public final class MainActivityBooleanSupplier implements SplashScreen.KeepOnScreenCondition {
    public final MainActivity activity;

    public MainActivityBooleanSupplier(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        return MainActivity.isDarkMode(activity);
    }
}
