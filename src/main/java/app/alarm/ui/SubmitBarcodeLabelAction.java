/*
 * Captures an AlarmViewModel, an int and an m2_2 value, and on each no-argument invoke passes them
 * in that order to BarcodeLabelContent.submitBarcodeLabelWrapper, returning its result.
 */
package app.alarm.ui;

import alarm.AlarmViewModel;

import j1.m2_2;

import kotlin.jvm.functions.Function0;

public final class SubmitBarcodeLabelAction implements Function0 {
    public final AlarmViewModel holder;
    public final int index;
    public final m2_2 extra;

    public SubmitBarcodeLabelAction(AlarmViewModel snapshot, int state, m2_2 onSave) {
        this.holder = snapshot;
        this.index = state;
        this.extra = onSave;
    }

    @Override
    public final Object invoke() {
        return BarcodeLabelContent.submitBarcodeLabelWrapper(holder, index, extra);
    }
}
