/*
 * Holds a ColorScheme so that a later no-argument invoke returns QualaViaContent.getFallbackColors
 * computed from it.
 */
package app.theme;

import kotlin.jvm.functions.Function0;

import androidx.compose.material3.ColorScheme;

public final class ColorSupplier implements Function0 {
    public final ColorScheme colors;

    public ColorSupplier(ColorScheme colors) {
        this.colors = colors;
    }

    @Override
    public final Object invoke() {
        return QualaViaContent.getFallbackColors(this.colors);
    }
}
