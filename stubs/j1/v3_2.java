// Stands for androidx.compose.runtime.RecomposeScopeImplKt.
package j1;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class v3_2 {
    public static int a(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
}
