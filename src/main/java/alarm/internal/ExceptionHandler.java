/*
 * Adapts a failure callback: the received object is cast to Exception and passed, with the
 * captured activity, to BaseAlarmActivity.onScanFailed.
 */
package alarm.internal;

import com.quanobex.moonworshipper.alarm.BaseAlarmActivity;

import kotlin.jvm.functions.Function1;

public final class ExceptionHandler implements Function1 {
    public final BaseAlarmActivity controller;

    public ExceptionHandler(BaseAlarmActivity controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not an Exception, including a plain Error, makes this cast throw
        // ClassCastException.
        return BaseAlarmActivity.onScanFailed(controller, (Exception) obj);
    }
}
