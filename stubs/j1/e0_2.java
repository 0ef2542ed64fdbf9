// Stands for androidx.compose.runtime.ComposerKt (composition tracing).
package j1;

import androidx.compose.runtime.ComposerKt;

public final class e0_2 {
    public static boolean j() { return ComposerKt.isTraceInProgress(); }
    public static void m() { ComposerKt.traceEventEnd(); }
    public static void n(int key, int dirty1, int dirty2, String info) { ComposerKt.traceEventStart(key, dirty1, dirty2, info); }
}
