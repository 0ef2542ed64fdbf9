// Stands for androidx.compose.runtime.ComposablesKt.
package j1;

import androidx.compose.runtime.ComposablesKt;

public final class n_2 {
    public static int b(t_2 composer, int changed) { return ComposablesKt.getCurrentCompositeKeyHash(composer.c, changed); }
    public static void d() { ComposablesKt.invalidApplier(); }
}
