/*
 * Holds a k_2 value and returns AlarmItemKt.provideStyle applied to it on each no-argument invoke.
 */
package app.alarm.ui;

import kotlin.jvm.functions.Function0;

import l3.k_2;

public final class StyleSupplier implements Function0 {
    public final k_2 style;

    public StyleSupplier(k_2 style) {
        this.style = style;
    }

    @Override
    public final Object invoke() {
        return AlarmItemKt.provideStyle(style);
    }
}
