/*
 * Static helper that forwards the flag to WakeyAlarmActivity's setTurnScreenOn, which controls
 * screen wake-up.
 */
package alarm.internal;

import com.quanobex.moonworshipper.alarm.WakeyAlarmActivity;

public abstract class TurnScreenOnSetter {
    public static void applyTurnScreenOn(WakeyAlarmActivity activity, boolean enabled) {
        activity.setTurnScreenOn(enabled);
    }
}
