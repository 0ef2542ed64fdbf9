package app.alarm;

import com.quanobex.moonworshipper.ui.main.MainActivity;

public final class MainActivityStaticSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        // Stateless. Runs noOpLambda and returns Unit on each call.
        MainActivity.noOpLambda();
        return kotlin.Unit.INSTANCE;
    }
}
