// Stands for androidx.compose.ui.res.PainterResources_androidKt.
package c3;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import j1.t_2;

public final class d_2 {
    public static Painter c(int id, t_2 composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer.c, changed);
    }
}
