// Stands for androidx.compose.foundation.layout.SpacerKt.
package d0;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;
import j1.t_2;

public final class x2_2 {
    public static void a(Modifier modifier, t_2 composer, int changed) { SpacerKt.Spacer(modifier, composer.c, changed); }
}
