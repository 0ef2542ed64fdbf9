package app.theme;

import kotlin.jvm.functions.Function0;

/**
 * Default factory for obbeliaCardColorsLocal. It yields a supplier that throws once invoked.
 */
public final class ObbeliaCardColorsSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return AlarmCardColorsKt.obbeliaCardColorsProvider();
    }
}
