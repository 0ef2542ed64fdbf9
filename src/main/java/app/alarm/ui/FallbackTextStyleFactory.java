/*
 * Stateless supplier whose invoke returns AlarmItemKt.fallbackTextStyle() on every call.
 */
package app.alarm.ui;

import kotlin.jvm.functions.Function0;

public final class FallbackTextStyleFactory implements Function0 {
    @Override
    public final Object invoke() {
        return AlarmItemKt.fallbackTextStyle();
    }
}
