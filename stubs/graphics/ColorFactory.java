// Stands for androidx.compose.ui.graphics.ColorKt: fromArgb is Color(long), a colour from its ARGB bits.
package graphics;

import androidx.compose.ui.graphics.ColorKt;

public final class ColorFactory {
    public static long fromArgb(long argb) { return ColorKt.Color(argb); }
}
