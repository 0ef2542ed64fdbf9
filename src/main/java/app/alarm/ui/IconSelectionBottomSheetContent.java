/*
 * Binds an alarm draft and an int so each (Composer, Integer) invoke calls
 * IconSelectionKt.showIconSelectionBottomSheet with them and returns that call's result.
 */
package app.alarm.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class IconSelectionBottomSheetContent implements Function2 {
    public final AlarmDraft config;
    public final int index;

    public IconSelectionBottomSheetContent(AlarmDraft alarm, int icon) {
        config = alarm;
        index = icon;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return IconSelectionKt.showIconSelectionBottomSheet(config, index, (Composer) composer, (Integer) changed);
    }
}
