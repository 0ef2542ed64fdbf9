/*
 * Implements the s4.f0_2 callback b by passing the view and its d2_2 value to
 * WakeyAlarmActivity.applyTopInsetsToSecond, and returns whatever that method returns.
 */
package alarm.internal;

import android.view.View;

import com.quanobex.moonworshipper.alarm.WakeyAlarmActivity;

import s4.d2_2;

public final class TopInsetsSecondListener implements s4.f0_2 {
    public final WakeyAlarmActivity activity;

    public TopInsetsSecondListener(WakeyAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final d2_2 b(View v, d2_2 insets) {
        return WakeyAlarmActivity.applyTopInsetsToSecond(activity, v, insets);
    }
}
