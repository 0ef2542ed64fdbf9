package app.alarm6;

/**
 * Receives alarm lifecycle events.
 */
public interface AlarmListener {

    /**
     * Called when an alarm is triggered.
     */
    void onAlarm(final AlarmSession session, final boolean fromAlarm, int code);

    /**
     * Called when an alarm is dismissed.
     */
    void onDismiss(final AlarmSession session, final boolean promptForQuiz);

    /**
     * Called when an alarm is snoozed.
     */
    void onSnooze(final AlarmSession session, final boolean promptForQuiz);
}
