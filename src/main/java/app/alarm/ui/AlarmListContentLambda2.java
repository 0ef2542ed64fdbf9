/*
 * Every field is final and set once in the constructor, so one instance can be invoked repeatedly
 * and always forwards the same captured values.
 */
package app.alarm.ui;

import app.alarm8.ObbeliaAlarmUiModel;

import j1.t_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Forwards the captured modifier, model, toggle callback and two ints to
 * AlarmCardItemKt.ObbeliaAlarmCardItem.
 */
public final class AlarmListContentLambda2 implements Function2 {
    /**
     * Holds the y1.n_2 modifier, passed first to ObbeliaAlarmCardItem.
     */
    public final y1.n_2 alarm;
    /**
     * Holds the ObbeliaAlarmUiModel, not a view model.
     */
    public final ObbeliaAlarmUiModel alarmViewModel;
    public final int changed;
    public final int defaults;
    public final Function1 onToggle;

    public AlarmListContentLambda2(y1.n_2 modifier, ObbeliaAlarmUiModel obbeliaAlarmUiModel, Function1 function1, int changed, int defaults) {
        this.alarm = modifier;
        this.alarmViewModel = obbeliaAlarmUiModel;
        this.onToggle = function1;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts obj to t_2 and obj2 to Integer; a null obj2 passes the cast and reaches
        // ObbeliaAlarmCardItem as null, while a wrong type throws ClassCastException.
        return AlarmCardItemKt.ObbeliaAlarmCardItem(this.alarm, this.alarmViewModel, this.onToggle, this.changed, this.defaults, (t_2) obj, (Integer) obj2);
    }
}
