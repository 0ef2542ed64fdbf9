/*
 * All four captured values are final and set once, so each invocation varies only in the t_2 and
 * Integer arguments it receives.
 */
package app.alarm.ui;

import j1.t_2;

import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument function that forwards the alarm, map entry, Function2 and int to
 * AlarmItemKt.renderObbeliaLabel.
 */
public final class AlarmListEntryLambda4 implements Function2 {
    public final AlarmUiModel alarmModel;
    /**
     * Names are shuffled: alarm holds the Map.Entry, alarmViewModel the Function2 and callback the
     * int from changed.
     */
    public final Map.Entry alarm;
    public final Function2 alarmViewModel;
    public final int callback;

    public AlarmListEntryLambda4(AlarmUiModel alarmUiModel, Map.Entry entry, Function2 function2, int changed) {
        this.alarmModel = alarmUiModel;
        this.alarm = entry;
        this.alarmViewModel = function2;
        this.callback = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A second argument that is not an Integer throws ClassCastException.
        return AlarmItemKt.renderObbeliaLabel(this.alarmModel, this.alarm, this.alarmViewModel, this.callback, (t_2) obj, (Integer) obj2);
    }
}
