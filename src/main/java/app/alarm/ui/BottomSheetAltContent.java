/*
 * Binds an alarm draft and an int so each (Composer, Integer) invoke calls
 * AlarmExpandedDetailsBottomSheetKt.showBottomSheetAlt with them and returns that call's result
 * unchanged.
 */
package app.alarm.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class BottomSheetAltContent implements Function2 {
    public final AlarmDraft config;
    public final int index;

    public BottomSheetAltContent(AlarmDraft alarm, int onSheetDismiss) {
        config = alarm;
        index = onSheetDismiss;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return AlarmExpandedDetailsBottomSheetKt.showBottomSheetAlt(config, index, (Composer) composer, (Integer) changed);
    }
}
