// Stands for androidx.compose.material3.SliderKt (Slider).
package g1;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.ui.Modifier;
import j1.t_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class g8_2 {
    public static void i(float value, Function1<? super Float, Unit> onValueChange, Modifier modifier, boolean enabled,
                         ClosedFloatingPointRange<Float> valueRange, int steps, Function0<Unit> onValueChangeFinished, SliderColors colors,
                         MutableInteractionSource interactionSource, t_2 composer, int changed, int defaults) {
        SliderKt.Slider(value, onValueChange, modifier, enabled, valueRange, steps, onValueChangeFinished, colors, interactionSource, composer.c, changed, defaults);
    }
}
