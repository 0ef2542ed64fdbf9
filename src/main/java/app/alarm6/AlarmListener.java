package app.alarm6;

import app.alarm.core.AlarmAction;

/**
 * Receives alarm lifecycle events.
 */
public interface AlarmListener {

    /**
     * Called when an alarm is triggered.
     */
    void onAlarm(final AlarmAction session, final boolean fromAlarm, int code);

    /**
     * Called when an alarm is dismissed.
     */
    void onDismiss(final AlarmAction session, final boolean promptForQuiz);

    /**
     * Called when an alarm is snoozed.
     */
    void onSnooze(final AlarmAction session, final boolean promptForQuiz);
}
