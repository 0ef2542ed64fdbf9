// Stands for androidx.compose.foundation.ImageKt (Image of a Painter).
package x;

import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import j1.t_2;

public final class g1_2 {
    public static void c(Painter painter, String contentDescription, Modifier modifier, Alignment alignment, ContentScale contentScale,
                         float alpha, ColorFilter colorFilter, t_2 composer, int changed, int defaults) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer.c, changed, defaults);
    }
}
