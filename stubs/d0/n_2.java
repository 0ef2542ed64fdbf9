// Stands for androidx.compose.foundation.layout.BoxKt.
package d0;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import j1.t_2;

public final class n_2 {
    public static void b(Modifier modifier, t_2 composer, int changed) { BoxKt.Box(modifier, composer.c, changed); }
    public static MeasurePolicy i(Alignment alignment, boolean propagateMinConstraints) { return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints); }
}
