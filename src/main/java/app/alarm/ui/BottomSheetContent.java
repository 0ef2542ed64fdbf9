/*
 * Binds an alarm draft and an int so each (Composer, Integer) invoke calls
 * AlarmExpandedDetailsBottomSheetKt.showBottomSheet with them and returns its result.
 */
package app.alarm.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class BottomSheetContent implements Function2 {
    public final AlarmDraft config;
    public final int index;

    public BottomSheetContent(AlarmDraft alarm, int visible) {
        config = alarm;
        index = visible;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return AlarmExpandedDetailsBottomSheetKt.showBottomSheet(config, index, (Composer) composer, (Integer) changed);
    }
}
