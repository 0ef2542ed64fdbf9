// Stands for androidx.compose.foundation.layout.ColumnKt.
package d0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import j1.t_2;

public final class a0_2 {
    public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, t_2 composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer.c, changed);
    }
}
