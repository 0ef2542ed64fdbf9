/*
 * Captures an alarm draft, a one-argument callback and an int, then forwards them with the
 * composer and change value to AlarmItemKt.renderAlarmChallengeRowAt whenever invoked.
 */
package app.alarm.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AlarmChallengeRowContent implements Function2 {
    public final AlarmDraft config;
    public final Function1 mapper;
    public final int index;

    public AlarmChallengeRowContent(AlarmDraft alarm, Function1 onJumpClick, int unit) {
        config = alarm;
        mapper = onJumpClick;
        index = unit;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The casts throw ClassCastException if invoke receives anything other than a Composer and
        // an Integer.
        return AlarmItemKt.renderAlarmChallengeRowAt(config, mapper, index, (Composer) composer, (Integer) changed);
    }
}
