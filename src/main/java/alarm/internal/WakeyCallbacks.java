package alarm.internal;

/**
 * Start, stop and progress hooks; the unit of timeLeft is defined by callers.
 */
public interface WakeyCallbacks {
    void onStart();
    void onStop();
    void onProgress(int timeLeft);
}
