/*
 * Zero-argument Kotlin function that holds an AlertDialog and its BaseAlarmActivity, so the cancel
 * handler BaseAlarmActivity.onDialogCancelled can run later with both.
 */
package alarm.internal;

import androidx.appcompat.app.AlertDialog;

import com.quanobex.moonworshipper.alarm.BaseAlarmActivity;

import kotlin.jvm.functions.Function0;

public final class DialogCancelledSupplier implements Function0 {
    public final AlertDialog window;
    public final BaseAlarmActivity controller;

    public DialogCancelledSupplier(AlertDialog window, BaseAlarmActivity controller) {
        this.window = window;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // Each invoke calls the handler again; this object keeps no record of earlier calls, so
        // one that fires twice runs the handler twice.
        return BaseAlarmActivity.onDialogCancelled(window, controller);
    }
}
