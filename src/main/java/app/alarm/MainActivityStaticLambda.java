/*
 * Stateless Function0 that calls MainActivity.doNothingLambda and returns Unit on every call.
 */
package app.alarm;

import com.quanobex.moonworshipper.ui.main.MainActivity;

public final class MainActivityStaticLambda implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        MainActivity.doNothingLambda();
        return kotlin.Unit.INSTANCE;
    }
}
