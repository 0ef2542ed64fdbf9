package app.eventbus;

import pq.g_2;
import pq.h_2;

public abstract class AndroidComponents {
    private static final AndroidComponents instance;

    public final g_2 logger;
    public final h_2 mainThreadSupport;

    static {
        // Without a reachable main Looper, as on a plain JVM, instance stays null.
        if (AndroidComponentsDetector.isMainLooperAvailable()) {
            // This can still be null if construction fails.
            instance = AndroidComponentsDetector.createAndroidComponents();
        } else {
            instance = null;
        }
    }

    public AndroidComponents(g_2 logger, h_2 mainThreadSupport) {
        this.logger = logger;
        this.mainThreadSupport = mainThreadSupport;
    }

    public static boolean isAvailable() {
        return instance != null;
    }

    /**
     * May return null; check isAvailable first.
     */
    public static AndroidComponents getInstance() {
        return instance;
    }
}
