/*
 * Static helper that forwards the flag to WakeyAlarmActivity's setShowWhenLocked, for display
 * above the lock screen.
 */
package alarm.internal;

import com.quanobex.moonworshipper.alarm.WakeyAlarmActivity;

public abstract class ShowWhenLockedSetter {
    public static void applyShowWhenLocked(WakeyAlarmActivity activity, boolean enabled) {
        activity.setShowWhenLocked(enabled);
    }
}
