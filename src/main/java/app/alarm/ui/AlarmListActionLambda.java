/*
 * Adapts a one-argument function call into AlarmListComposeView.buildLazyGrid$lambda$5, supplying
 * five values fixed at construction plus the g0.a1_2 argument, and returns that call's result.
 */
package app.alarm.ui;

import app.alarm8.AlarmListViewModel;
import app.permission.CoarseLocationPermission;

import com.quanobex.moonworshipper.ui.main.list.AlarmListComposeView;

import kotlin.jvm.functions.Function1;

public final class AlarmListActionLambda implements Function1 {
    public final AlarmListViewModel alarmViewModel;
    /**
     * Despite its name, holds the boolean given as enabled; it is passed as the fourth argument.
     */
    public final boolean callback;
    public final AlarmListComposeView context;
    public final j1.c6_2 uiState;
    public final CoarseLocationPermission id;

    public AlarmListActionLambda(j1.c6_2 state, AlarmListViewModel alarmListViewModel, AlarmListComposeView alarmListComposeView, boolean enabled, CoarseLocationPermission coarseLocationPermission) {
        this.uiState = state;
        this.alarmViewModel = alarmListViewModel;
        this.context = alarmListComposeView;
        this.callback = enabled;
        this.id = coarseLocationPermission;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a g0.a1_2 or null; any other type throws ClassCastException.
        return AlarmListComposeView.buildLazyGrid$lambda$5(this.uiState, this.alarmViewModel, this.context, this.callback, this.id, (g0.a1_2) obj);
    }
}
