/*
 * An immutable pairing of an alarm entity with a time in milliseconds; neither value is checked,
 * and both getters return the constructor's values unchanged.
 */
package app.alarm.ui2;

import com.xo.pixels.alarm.data.entity.AlarmEntity;

public class AlarmTrigger {

    private final AlarmEntity alarm;
    private final long time;
    public AlarmTrigger(AlarmEntity alarm, long time) {
        this.alarm = alarm;
        this.time = time;
    }
    public AlarmEntity getAlarm() {
        return alarm;
    }
    public long getTimeMillis() {
        return time;
    }
}
