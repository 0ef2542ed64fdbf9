/*
 * Zero-argument callback that passes the captured Function0 and m2_2 state holder to
 * PersistentAdCardKt.runIfFlagged; the authViewModel field holds that Function0.
 */
package app.alarm.ui;

import kotlin.jvm.functions.Function0;

public final class AlarmListEntryLambda9 implements Function0 {
    public final Function0 authViewModel;
    public final j1.m2_2 stateHolder;

    public AlarmListEntryLambda9(Function0 function0, j1.m2_2 state) {
        this.authViewModel = function0;
        this.stateHolder = state;
    }

    @Override
    public final Object invoke() {
        return PersistentAdCardKt.runIfFlagged(this.authViewModel, this.stateHolder);
    }
}
