package app.theme;

import kotlin.jvm.functions.Function1;

import material.SchemeColors;

/**
 * Casts the argument to Boolean, null included, and passes it with the captured colors to
 * getThemeColors.
 */
public final class ToggleColorFunction implements Function1 {
    public final SchemeColors colors;

    public ToggleColorFunction(SchemeColors colors) {
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj) {
        return QualaViaContent.getThemeColors(this.colors, (Boolean) obj);
    }
}
