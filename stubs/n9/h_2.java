// Stands for androidx.work.DirectExecutor.
package n9;

import androidx.work.DirectExecutor;

import java.util.concurrent.Executor;

public final class h_2 {
    public static final Executor INSTANCE = DirectExecutor.INSTANCE;

    private h_2() {
    }
}
