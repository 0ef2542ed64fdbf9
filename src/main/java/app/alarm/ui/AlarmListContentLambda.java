/*
 * Two-argument function that forwards seven captured values, then the t_2 and Integer arguments,
 * to AlarmCardItemKt.AlarmCardItem and returns its result.
 */
package app.alarm.ui;

import j1.t_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlarmListContentLambda implements Function2 {
    /**
     * Names are shuffled: alarm holds the y1.n_2 modifier, callback the AlarmUiModel and
     * alarmViewModel the boolean.
     */
    public final y1.n_2 alarm;
    public final boolean alarmViewModel;
    public final Function0 alarmDialogState;
    public final AlarmUiModel callback;
    public final Function2 onToggle;
    public final int defaults;
    public final int changed;

    public AlarmListContentLambda(y1.n_2 modifier, AlarmUiModel alarmUiModel, boolean booleanValue, Function0 function0, Function2 function2, int changed, int defaults) {
        this.alarm = modifier;
        this.callback = alarmUiModel;
        this.alarmViewModel = booleanValue;
        this.alarmDialogState = function0;
        this.onToggle = function2;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The two ints are passed as changed then defaults, the reverse of their field declaration
        // order.
        return AlarmCardItemKt.AlarmCardItem(this.alarm, this.callback, this.alarmViewModel, this.alarmDialogState, this.onToggle, this.changed, this.defaults, (t_2) obj, (Integer) obj2);
    }
}
