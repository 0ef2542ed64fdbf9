/*
 * Unboxes its Boolean argument and passes it to alarmCardColorsFor, which always throws
 * IllegalStateException; a null argument fails earlier, on unboxing.
 */
package app.theme;

import kotlin.jvm.functions.Function1;

public final class AlarmCardColorsByStateFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return AlarmCardColorsKt.alarmCardColorsFor(((Boolean) obj).booleanValue());
    }
}
