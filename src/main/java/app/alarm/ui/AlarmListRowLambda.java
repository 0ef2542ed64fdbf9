/*
 * Two-argument function that forwards an int, the list view model, two Function0 actions, a
 * boolean, theme colors, a modifier and two ints, then its t_2 and Integer arguments, to
 * PersistentAdCardKt.adCardEntry.
 */
package app.alarm.ui;

import app.alarm8.AlarmListViewModel;
import app.theme.ThemeColors;

import j1.t_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlarmListRowLambda implements Function2 {
    /**
     * Names are shuffled: alarm holds the ThemeColors, alarmViewModel the boolean and callback the
     * int given as index.
     */
    public final ThemeColors alarm;
    public final boolean alarmViewModel;
    public final int callback;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final y1.n_2 modifier;
    public final int changed;
    public final int defaults;
    public final AlarmListViewModel listViewModel;

    public AlarmListRowLambda(int index, AlarmListViewModel alarmListViewModel, Function0 function0, Function0 function02, boolean booleanValue, ThemeColors themeColors, y1.n_2 modifier, int changed, int defaults) {
        this.callback = index;
        this.listViewModel = alarmListViewModel;
        this.onPrimaryAction = function0;
        this.onSecondaryAction = function02;
        this.alarmViewModel = booleanValue;
        this.alarm = themeColors;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The call order follows the constructor parameters exactly, not the field declaration
        // order; keep the two in step when changing either.
        return PersistentAdCardKt.adCardEntry(this.callback, this.listViewModel, this.onPrimaryAction, this.onSecondaryAction, this.alarmViewModel, this.alarm, this.modifier, this.changed, this.defaults, (t_2) obj, (Integer) obj2);
    }
}
