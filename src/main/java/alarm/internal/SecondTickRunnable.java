/*
 * Runnable that runs one per-second tick by calling BaseAlarmActivity.SecondTickTask.runSecondTick
 * on the captured activity. It never reposts itself, so the caller must reschedule it.
 */
package alarm.internal;

import com.quanobex.moonworshipper.alarm.BaseAlarmActivity;
import com.quanobex.moonworshipper.alarm.BaseAlarmActivity.SecondTickTask;

public final class SecondTickRunnable implements Runnable {
    public final BaseAlarmActivity controller;

    public SecondTickRunnable(BaseAlarmActivity controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        SecondTickTask.runSecondTick(controller);
    }
}
