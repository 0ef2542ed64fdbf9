package app.alarm6;

import android.content.Context;
import android.os.PowerManager;

import logging.Logger;

import java.util.concurrent.TimeUnit;

/**
 * Manages wake locks for alarm reliability
 */
public abstract class WakeLockManager {
    
    /**
     * One pair of locks per process; null means this class holds no lock of that kind.
     */
    private static PowerManager.WakeLock cpuWakeLock;
    private static PowerManager.WakeLock screenWakeLock;
    
    /**
     * Acquire wake locks to ensure alarm can execute and display properly
     * Uses CPU wake lock to prevent sleep and screen wake lock to ensure visual presence
     */
    public static void acquireAlarmWakeLocks(Context context) {
        // Only the first call acquires; later calls do nothing until releaseWakeLocks sets
        // cpuWakeLock back to null.
        if (cpuWakeLock == null) {
            try {
                PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                
                // Acquire CPU wake lock with timeout for safety
                cpuWakeLock = powerManager.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK | 
                    PowerManager.ACQUIRE_CAUSES_WAKEUP,
                    "wakey:alarmlock"
                );
                // With a timeout the lock releases itself even if releaseWakeLocks is never
                // called.
                cpuWakeLock.acquire(TimeUnit.HOURS.toMillis(1)); // 1 hour timeout for safety
                
                // Also acquire screen wake lock to ensure screen can turn on
                try {
                    // Caught separately so a screen lock failure leaves the CPU lock acquired
                    // above still held.
                    screenWakeLock = powerManager.newWakeLock(
                        PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP,
                        "wakey:screenlock"
                    );
                    screenWakeLock.acquire(TimeUnit.MINUTES.toMillis(10)); // 10 minute timeout
                    Logger.debug("Screen wake lock acquired for alarm");
                } catch (Exception screenE) {
                    Logger.warn(screenE, "Could not acquire screen wake lock, using CPU wake lock only");
                }
                
                // screenWakeLock stays null when creating it failed, hence the null check.
                Logger.debug("Alarm wake locks acquired - CPU: %b, Screen: %b", 
                    cpuWakeLock.isHeld(), 
                    screenWakeLock != null ? screenWakeLock.isHeld() : false);
                    
            } catch (Exception e) {
                Logger.error(e, "Failed to acquire alarm wake locks");
            }
        }
    }
    
    /**
     * Release wake locks to allow device to sleep again
     */
    public static void releaseWakeLocks() {
        try {
            if (cpuWakeLock != null) {
                // A lock whose timeout already expired is no longer held, and releasing it would
                // throw.
                if (cpuWakeLock.isHeld()) {
                    cpuWakeLock.release();
                    Logger.debug("CPU wake lock released");
                }
                // Cleared even when not held, so the next acquire call creates fresh locks.
                cpuWakeLock = null;
            }
            if (screenWakeLock != null) {
                if (screenWakeLock.isHeld()) {
                    screenWakeLock.release();
                    Logger.debug("Screen wake lock released");
                }
                screenWakeLock = null;
            }
        } catch (Exception e) {
            Logger.error(e, "Error releasing wake locks");
            // Clear references even if releasing failed
            cpuWakeLock = null;
            screenWakeLock = null;
        }
    }
}
