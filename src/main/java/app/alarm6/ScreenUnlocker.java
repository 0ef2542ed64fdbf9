package app.alarm6;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.view.Window;
import android.view.WindowManager;

import app.base.BaseActivity;

import logging.Logger;

/**
 * Helper class to force screen unlock for alarm display
 */
public abstract class ScreenUnlocker {
    
    /**
     * Log current screen state and manufacturer for debugging
     */
    @SuppressWarnings("deprecation")
    private static void logScreenState(Context context) {
        // Logging only; every failure is caught so it never blocks the unlock.
        try {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            int apiLevel = Build.VERSION.SDK_INT;
            
            Logger.debug("Device info - Manufacturer: %s, Model: %s, API: %d", manufacturer, model, apiLevel);
            // Either system service may be null, so each is checked before use.
            if (powerManager != null) {
                Logger.debug("Screen state - isScreenOn: %b", powerManager.isInteractive());
            }
            if (keyguardManager != null) {
                boolean isKeyguardLocked = keyguardManager.isKeyguardLocked();
                boolean isKeyguardSecure = keyguardManager.isKeyguardSecure();
                Logger.debug("Keyguard state - isLocked: %b, isSecure: %b", isKeyguardLocked, isKeyguardSecure);
            }
            
        } catch (Exception e) {
            Logger.warn(e, "Could not log screen state");
        }
    }
    
    /**
     * Force the screen to unlock and turn on to show the alarm (works on all API levels)
     */
    @SuppressWarnings("deprecation") // We need FLAG_DISMISS_KEYGUARD for compatibility
    public static void unlockScreen(BaseActivity activity) {
        // If any step fails, the catch below applies just the four legacy flags, in a try of their
        // own.
        try {
            // Log screen state for debugging
            logScreenState(activity);
            
            final Window window = activity.getWindow();
            // O_MR1 is API 27, the level that added Activity.setShowWhenLocked and
            // setTurnScreenOn.
            final int apiLevel = Build.VERSION.SDK_INT;
            
            // Use appropriate method based on API level
            if (apiLevel < Build.VERSION_CODES.O_MR1) {
                // For API 26 and below, use legacy flags
                window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
                // addFlags ORs bits into the window flags, so the order of these calls does not
                // matter.
                window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            } else {
                // For API 27+, use the activity methods
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                activity.setShowWhenLocked(true);
                // Reached only when apiLevel is at least 27, as the helper requires.
                TurnScreenOnHelper.setTurnScreenOn(activity, true);
                // Also keep legacy flags as backup
                window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
                window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
                // FLAG_DISMISS_KEYGUARD is deprecated; the method-level suppression covers its use
                // here and in the fallback.
                window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            }
            
            // Additional flags for better alarm behavior
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            
            // Reached only when every flag and call above succeeded.
            Logger.debug("Screen unlock flags applied for API level: %d (showing over lock screen)", apiLevel);
            
        } catch (Exception e) {
            Logger.error(e, "Error unlocking screen");
            // Still try basic unlock as fallback
            try {
                // The fallback leaves out FLAG_FULLSCREEN and the API 27 activity methods.
                final Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
                window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            } catch (Exception fallbackError) {
                Logger.error(fallbackError, "Fallback screen unlock also failed");
            }
        }
    }
}
