/*
 * Wraps MainActivity.invokeStartupTaskLambda as a Kotlin Function0 bound to one activity; invoke
 * returns whatever that call returns, unchanged.
 */
package app.alarm;

import com.quanobex.moonworshipper.ui.main.MainActivity;

public final class MainActivityFactoryLambda implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;

    public MainActivityFactoryLambda(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return MainActivity.invokeStartupTaskLambda(activity);
    }
}
