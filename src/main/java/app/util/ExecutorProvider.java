package app.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The thread pools AppExecutors runs its background and io work on.
 */
public final class ExecutorProvider {
    private ExecutorProvider() {
    }

    public static Executor getSingleThreadExecutor() {
        return Executors.newSingleThreadExecutor();
    }

    public static Executor getFixedThreadPool() {
        return Executors.newFixedThreadPool(3);
    }
}
