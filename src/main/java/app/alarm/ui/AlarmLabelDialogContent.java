/*
 * Binds an alarm draft and an int so that each two-argument invoke calls
 * AlarmLabelDialogKt.AlarmLabelDialog with them plus the supplied Composer and Integer change
 * value.
 */
package app.alarm.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class AlarmLabelDialogContent implements Function2 {
    public final AlarmDraft config;
    public final int index;

    public AlarmLabelDialogContent(AlarmDraft alarm, int isCreationMode) {
        config = alarm;
        index = isCreationMode;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return AlarmLabelDialogKt.AlarmLabelDialog(config, index, (Composer) composer, (Integer) changed);
    }
}
