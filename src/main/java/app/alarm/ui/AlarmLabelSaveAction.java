/*
 * Pairs an AlarmListViewModel with an alarm draft so that a no-argument invoke runs
 * AlarmLabelDialogKt.handleAlarmLabelSave on both and returns its result.
 */
package app.alarm.ui;

import app.alarm8.AlarmListViewModel;

import kotlin.jvm.functions.Function0;

public final class AlarmLabelSaveAction implements Function0 {
    public final AlarmListViewModel source;
    public final AlarmDraft config;

    public AlarmLabelSaveAction(AlarmListViewModel source, AlarmDraft config) {
        this.source = source;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        return AlarmLabelDialogKt.handleAlarmLabelSave(source, config);
    }
}
