/*
 * Kotlin Function0 that runs MainActivity.handleAppLaunceLambda for the bound activity and returns
 * Unit, so Kotlin callers see an action with no result.
 */
package app.alarm;

import com.quanobex.moonworshipper.ui.main.MainActivity;

public final class MainActivityLambda implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;

    public MainActivityLambda(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        MainActivity.handleAppLaunceLambda(activity);
        return kotlin.Unit.INSTANCE;
    }
}
