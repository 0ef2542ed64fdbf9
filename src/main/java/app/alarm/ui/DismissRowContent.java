/*
 * Binds an alarm draft, a one-argument callback and an int, then on each (Composer, Integer)
 * invoke calls AlarmItemKt.renderDismissRow with them in that order.
 */
package app.alarm.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DismissRowContent implements Function2 {
    public final AlarmDraft config;
    public final Function1 mapper;
    public final int index;

    public DismissRowContent(AlarmDraft path, Function1 mode, int unit) {
        config = path;
        mapper = mode;
        index = unit;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return AlarmItemKt.renderDismissRow(config, mapper, index, (Composer) composer, (Integer) changed);
    }
}
