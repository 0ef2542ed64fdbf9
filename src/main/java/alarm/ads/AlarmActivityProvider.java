/*
 * Singleton whose only method returns the WakeyAlarmActivity class object; it keeps no state.
 */
package alarm.ads;

import com.quanobex.moonworshipper.alarm.WakeyAlarmActivity;

public final class AlarmActivityProvider {
public static final AlarmActivityProvider INSTANCE = new AlarmActivityProvider();

private AlarmActivityProvider() {
}

public Class getActivityClass() {
	return WakeyAlarmActivity.class;
}
}
