package app.theme;

import kotlin.jvm.functions.Function0;

import material.SchemeColors;

/**
 * Captures the colors, so getFallbackColors runs only when invoked.
 */
public final class ColorSupplier implements Function0 {
    public final SchemeColors colors;

    public ColorSupplier(SchemeColors colors) {
        this.colors = colors;
    }

    @Override
    public final Object invoke() {
        return QualaViaContent.getFallbackColors(this.colors);
    }
}
