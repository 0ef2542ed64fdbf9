/*
 * Static helper that forwards the flag to setShowWhenLocked, which controls whether the activity
 * shows above the lock screen.
 */
package alarm.internal;

import com.quanobex.moonworshipper.alarm.BaseAlarmActivity;

public abstract class BaseActivityShowWhenLockedSetter {
    public static void applyShowWhenLocked(BaseAlarmActivity activity, boolean enabled) {
        activity.setShowWhenLocked(enabled);
    }
}
