/*
 * Runnable that runs one refresh tick by calling BaseAlarmActivity.RefreshTickTask.runRefreshTick
 * on the captured activity. It does not reschedule itself, so any repeats come from the caller.
 */
package alarm.internal;

import com.quanobex.moonworshipper.alarm.BaseAlarmActivity;
import com.quanobex.moonworshipper.alarm.BaseAlarmActivity.RefreshTickTask;

public final class RefreshTickRunnable implements Runnable {
    public final BaseAlarmActivity controller;

    public RefreshTickRunnable(BaseAlarmActivity controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        RefreshTickTask.runRefreshTick(controller);
    }
}
