/*
 * Holds a ColorScheme; invoke casts its argument to Boolean and returns
 * QualaViaContent.getThemeColors for the scheme and that flag.
 */
package app.theme;

import kotlin.jvm.functions.Function1;

import androidx.compose.material3.ColorScheme;

public final class ToggleColorFunction implements Function1 {
    public final ColorScheme colors;

    public ToggleColorFunction(ColorScheme colors) {
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj) {
        return QualaViaContent.getThemeColors(this.colors, (Boolean) obj);
    }
}
