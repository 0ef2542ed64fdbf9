/*
 * Default Function0 from defaultObbeliaCardColorsProvider; obbeliaCardColors reaches it when no
 * theme supplies obbeliaCardColorsLocal.
 */
package app.theme;

import kotlin.jvm.functions.Function0;

/**
 * invoke always throws IllegalStateException through missingObbeliaCardColors.
 */
public final class ObbeliaCardColorsOrDefaultSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return AlarmCardColorsKt.obbeliaCardColorsOrDefault();
    }
}
