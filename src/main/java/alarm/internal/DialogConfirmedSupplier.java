/*
 * Zero-argument Kotlin function that holds an AlertDialog and its BaseAlarmActivity, so the
 * confirm handler BaseAlarmActivity.onDialogConfirmed can run later with both.
 */
package alarm.internal;

import androidx.appcompat.app.AlertDialog;

import com.quanobex.moonworshipper.alarm.BaseAlarmActivity;

import kotlin.jvm.functions.Function0;

public final class DialogConfirmedSupplier implements Function0 {
    public final AlertDialog window;
    public final BaseAlarmActivity controller;

    public DialogConfirmedSupplier(AlertDialog window, BaseAlarmActivity controller) {
        this.window = window;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // Nothing here guards against repeat calls, so each invoke reaches the handler again.
        return BaseAlarmActivity.onDialogConfirmed(window, controller);
    }
}
