// Stands for androidx.compose.ui.ComposedModifierKt.
package y1;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import j1.t_2;

public final class k_2 {
    public static Modifier e(t_2 composer, Modifier modifier) { return ComposedModifierKt.materializeModifier(composer.c, modifier); }
}
