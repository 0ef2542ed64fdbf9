// Stands for androidx.compose.ui.platform.CompositionLocalsKt under its R8 name.
package androidx.compose.ui.platform;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.unit.Density;

public final class n1_2 {
    public static ProvidableCompositionLocal<Density> f() { return CompositionLocalsKt.getLocalDensity(); }
}
