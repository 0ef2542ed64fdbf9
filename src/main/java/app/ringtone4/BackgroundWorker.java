/*
 * Singleton that holds static handles for posting work: a UI handler and a one-thread executor.
 */
package app.ringtone4;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background worker utility object
 */
public final class BackgroundWorker {
    public static final BackgroundWorker instance = new BackgroundWorker();

    public static final int poolSize = 8;

    /**
     * A Handler made with no arguments binds to the looper of the thread that first loads this
     * class, and throws if that thread has none.
     */
    private static final Handler uiHandler = new Handler();

    private static final ExecutorService workerExecutor = Executors.newSingleThreadExecutor();

    private BackgroundWorker() {
    }

    public final void onIdle() {
    }
}
