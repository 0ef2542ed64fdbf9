/*
 * Two-argument function that forwards nine captured values (an index, the list view model, two
 * Function0 actions, a boolean, theme colors, a modifier and two ints) and then its t_2 and
 * Integer arguments to PersistentAdCardKt.adCardEntryRetry.
 */
package app.alarm.ui;

import app.alarm8.AlarmListViewModel;
import app.theme.ThemeColors;

import j1.t_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlarmListRowLambda2 implements Function2 {
    public final ThemeColors themeColors;
    /**
     * Names are shuffled: alarm holds the boolean, alarmViewModel the int from changed, callback
     * the index, view the list view model and secondaryContext the modifier.
     */
    public final boolean alarm;
    public final int alarmViewModel;
    public final int callback;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final y1.n_2 secondaryContext;
    public final int defaults;
    public final AlarmListViewModel view;

    public AlarmListRowLambda2(int index, AlarmListViewModel alarmListViewModel, Function0 function0, Function0 function02, boolean enabled, ThemeColors themeColors, y1.n_2 modifier, int changed, int defaults) {
        this.callback = index;
        this.view = alarmListViewModel;
        this.onPrimaryAction = function0;
        this.onSecondaryAction = function02;
        this.alarm = enabled;
        this.themeColors = themeColors;
        this.secondaryContext = modifier;
        this.alarmViewModel = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Argument order matches the constructor parameter order.
        return PersistentAdCardKt.adCardEntryRetry(this.callback, this.view, this.onPrimaryAction, this.onSecondaryAction, this.alarm, this.themeColors, this.secondaryContext, this.alarmViewModel, this.defaults, (t_2) obj, (Integer) obj2);
    }
}
