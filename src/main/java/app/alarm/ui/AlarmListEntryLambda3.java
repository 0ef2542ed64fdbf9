/*
 * Zero-argument callback that passes its single captured m2_2 state holder to
 * PersistentAdCardKt.incrementRefresh each time it runs.
 */
package app.alarm.ui;

import kotlin.jvm.functions.Function0;

public final class AlarmListEntryLambda3 implements Function0 {
    public final j1.m2_2 stateHolder;

    public AlarmListEntryLambda3(j1.m2_2 state) {
        this.stateHolder = state;
    }

    @Override
    public final Object invoke() {
        return PersistentAdCardKt.incrementRefresh(this.stateHolder);
    }
}
