// Stands for androidx.compose.material3.IconButtonKt: h is IconButton (its shape argument is newer
// than material3 1.3.1 and left at its default by the callers), f is FilledIconButton.
package g1;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import j1.t_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class c3_2 {
    public static void h(Function0<Unit> onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource,
                         Shape shape, Function2<? super t_2, ? super Integer, Unit> content, t_2 composer, int changed, int defaults) {
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, content(content), composer.c, 0, defaults & 0x1f);
    }

    public static void f(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape, IconButtonColors colors,
                         MutableInteractionSource interactionSource, Function2<? super t_2, ? super Integer, Unit> content, t_2 composer,
                         int changed, int defaults) {
        IconButtonKt.FilledIconButton(onClick, modifier, enabled, shape, colors, interactionSource, content(content), composer.c, 0, defaults);
    }

    private static Function2<Composer, Integer, Unit> content(Function2<? super t_2, ? super Integer, Unit> content) {
        return (c, changed) -> content.invoke(new t_2(c), changed);
    }
}
