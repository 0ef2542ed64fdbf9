/*
 * Two-argument function that passes the captured view, c6_2 state, permission and int, then the
 * call's t_2 and Integer arguments, to AlarmListComposeView.render$lambda$0.
 */
package app.alarm.ui;

import app.permission.CoarseLocationPermission;

import com.quanobex.moonworshipper.ui.main.list.AlarmListComposeView;

import j1.t_2;

import kotlin.jvm.functions.Function2;

public final class AlarmListActionLambda2 implements Function2 {
    /**
     * Holds the AlarmListComposeView, not a view model; callback holds the int given as changed.
     */
    public final AlarmListComposeView alarmViewModel;
    public final int callback;
    public final j1.c6_2 context;
    public final CoarseLocationPermission permission;

    public AlarmListActionLambda2(AlarmListComposeView alarmListComposeView, j1.c6_2 state, CoarseLocationPermission coarseLocationPermission, int changed) {
        this.alarmViewModel = alarmListComposeView;
        this.context = state;
        this.permission = coarseLocationPermission;
        this.callback = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be an Integer; a Long or other Number type throws ClassCastException.
        return AlarmListComposeView.render$lambda$0(this.alarmViewModel, this.context, this.permission, this.callback, (t_2) obj, (Integer) obj2);
    }
}
