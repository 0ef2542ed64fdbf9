// Stand-in for com.google.firebase.installations.Utils (Firebase Installations, not served here).
package com.google.firebase.installations;

import java.util.Random;

public final class Utils {
    private static final long MAX_RANDOM_DELAY_MILLIS = 1000L;
    private static Utils instance;
    private final Random random = new Random();

    private Utils() {
    }

    public static synchronized Utils getInstance() {
        if (instance == null) {
            instance = new Utils();
        }
        return instance;
    }

    public long currentTimeInMillis() {
        return System.currentTimeMillis();
    }

    /** A random wait of up to one second, so that many clients do not retry at the same moment. */
    public long getRandomDelayForSyncPrevention() {
        return (long) (random.nextFloat() * MAX_RANDOM_DELAY_MILLIS);
    }
}
