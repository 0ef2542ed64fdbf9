package alarm.internal;

/**
 * The ringing screen's animations, played when the alarm service snoozes, wakes up or skips to the
 * next alarm.
 */
public interface WakeyCallbacks {
    void playSnoozeAnimation();
    void playWakeupAnimation();
    void playSkipAnimation(int newAlarmId);
}
