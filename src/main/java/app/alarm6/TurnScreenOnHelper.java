package app.alarm6;

import android.annotation.SuppressLint;

import app.base.BaseActivity;

/**
 * Helper class to handle LintError suppression for API version checks
 * that are properly guarded with Build.VERSION.SDK_INT conditionals
 */
@SuppressLint("NewApi")
public abstract class TurnScreenOnHelper {
    
    @SuppressLint("NewApi") // This method is only called when API >= 27
    public static void setTurnScreenOn(BaseActivity activity, boolean turnScreenOn) {
        // Activity.setTurnScreenOn exists only from API 27; callers must check
        // Build.VERSION.SDK_INT first.
        activity.setTurnScreenOn(turnScreenOn);
    }
}
