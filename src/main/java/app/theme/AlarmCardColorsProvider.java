/*
 * Default factory for alarmCardColorsLocal; the function it returns throws only when invoked with
 * an active flag.
 */
package app.theme;

import kotlin.jvm.functions.Function0;

public final class AlarmCardColorsProvider implements Function0 {
    @Override
    public final Object invoke() {
        return AlarmCardColorsKt.alarmCardColorsProvider();
    }
}
