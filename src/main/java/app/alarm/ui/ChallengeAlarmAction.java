/*
 * Defers a call to AlarmItemKt.callChallengeAlarm: the one-argument callback and alarm draft are
 * captured now and passed when invoke runs.
 */
package app.alarm.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChallengeAlarmAction implements Function0 {
    public final Function1 mapper;
    public final AlarmDraft config;

    public ChallengeAlarmAction(Function1 p0, AlarmDraft p1) {
        mapper = p0;
        config = p1;
    }

    @Override
    public final Object invoke() {
        return AlarmItemKt.callChallengeAlarm(mapper, config);
    }
}
