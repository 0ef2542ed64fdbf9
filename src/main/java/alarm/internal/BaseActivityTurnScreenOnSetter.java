/*
 * Static helper that forwards the flag to setTurnScreenOn, which controls whether showing the
 * activity turns the screen on.
 */
package alarm.internal;

import com.quanobex.moonworshipper.alarm.BaseAlarmActivity;

public abstract class BaseActivityTurnScreenOnSetter {
    public static void applyTurnScreenOn(BaseAlarmActivity activity, boolean enabled) {
        activity.setTurnScreenOn(enabled);
    }
}
