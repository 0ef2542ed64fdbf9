/*
 * Holds one process-wide logger and main-thread support pair. It is built once, when the class
 * loads, and only if an Android main looper can be reached; otherwise it stays null.
 */
package app.eventbus;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;

public abstract class AndroidComponents {
    private static final AndroidComponents instance;

    public final Logger logger;
    public final MainThreadSupport mainThreadSupport;

    static {
        // createAndroidComponents can return null itself, so isAvailable may be false even when a
        // looper exists.
        if (AndroidComponentsDetector.isMainLooperAvailable()) {
            instance = AndroidComponentsDetector.createAndroidComponents();
        } else {
            instance = null;
        }
    }

    public AndroidComponents(Logger logger, MainThreadSupport mainThreadSupport) {
        this.logger = logger;
        this.mainThreadSupport = mainThreadSupport;
    }

    public static boolean isAvailable() {
        return instance != null;
    }

    public static AndroidComponents getInstance() {
        return instance;
    }
}
