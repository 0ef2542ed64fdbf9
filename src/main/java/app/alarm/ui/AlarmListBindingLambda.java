/*
 * Forwards one j1.e1_2 argument, together with one c6_2 value and six m2_2 state holders captured
 * at construction, to PersistentAdCardKt.createPremiumCleanupEffect.
 */
package app.alarm.ui;

import kotlin.jvm.functions.Function1;

public final class AlarmListBindingLambda implements Function1 {
    public final j1.m2_2 alarmDetailState;
    public final j1.m2_2 authViewModel;
    public final j1.c6_2 context;
    public final j1.m2_2 adViewState;
    public final j1.m2_2 refreshTrigger;
    public final j1.m2_2 adLoadedState;
    public final j1.m2_2 view;

    /**
     * Fields are declared in a different order, but the constructor and the call both use the
     * order context, alarmDetailState, adViewState, adLoadedState, view, refreshTrigger,
     * authViewModel; keep them aligned when adding a value.
     */
    public AlarmListBindingLambda(j1.c6_2 context, j1.m2_2 alarmDetailState, j1.m2_2 adViewState, j1.m2_2 adLoadedState, j1.m2_2 view, j1.m2_2 refreshTrigger, j1.m2_2 authViewModel) {
        this.context = context;
        this.alarmDetailState = alarmDetailState;
        this.adViewState = adViewState;
        this.adLoadedState = adLoadedState;
        this.view = view;
        this.refreshTrigger = refreshTrigger;
        this.authViewModel = authViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        return PersistentAdCardKt.createPremiumCleanupEffect(this.context, this.alarmDetailState, this.adViewState, this.adLoadedState, this.view, this.refreshTrigger, this.authViewModel, (j1.e1_2) obj);
    }
}
