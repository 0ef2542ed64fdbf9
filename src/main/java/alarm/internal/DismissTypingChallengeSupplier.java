/*
 * Zero-argument Kotlin function that, when invoked, sends a typing answer through
 * BaseAlarmActivity.submitTypingAnswer, using the captured AlarmController and activity.
 */
package alarm.internal;

import app.control.AlarmController;

import com.quanobex.moonworshipper.alarm.BaseAlarmActivity;

import kotlin.jvm.functions.Function0;

public final class DismissTypingChallengeSupplier implements Function0 {
    public final AlarmController source;
    public final BaseAlarmActivity controller;

    public DismissTypingChallengeSupplier(AlarmController source, BaseAlarmActivity controller) {
        this.source = source;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // The controller is passed first and the activity second; both are the references captured
        // at construction.
        return BaseAlarmActivity.submitTypingAnswer(source, controller);
    }
}
