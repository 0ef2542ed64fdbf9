/*
 * Captures an activity and a MainActivityState so that invoking this Function0 later runs
 * MainActivity.updateWindowColors$lambda$3 with that pair; the state used is the one passed at
 * construction, not one read again at call time.
 */
package app.alarm;

import app.alarm8.MainActivityState;

import com.quanobex.moonworshipper.ui.main.MainActivity;

public final class MainActivityRepositoryLambda implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;
    public final MainActivityState state;

    public MainActivityRepositoryLambda(MainActivity activity, MainActivityState state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MainActivity.updateWindowColors$lambda$3(activity, state);
        return kotlin.Unit.INSTANCE;
    }
}
