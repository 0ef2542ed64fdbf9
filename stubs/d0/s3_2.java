// Stands for androidx.compose.foundation.layout.WindowInsets_androidKt.
package d0;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import j1.t_2;

public final class s3_2 {
    public static WindowInsets b(WindowInsets.Companion insets, t_2 composer, int changed) { return WindowInsets_androidKt.getDisplayCutout(insets, composer.c, changed); }
    public static WindowInsets c(WindowInsets.Companion insets, t_2 composer, int changed) { return WindowInsets_androidKt.getNavigationBars(insets, composer.c, changed); }
    public static WindowInsets e(WindowInsets.Companion insets, t_2 composer, int changed) { return WindowInsets_androidKt.getStatusBars(insets, composer.c, changed); }
}
