// h4.c_2 stands for androidx.core.graphics.ColorUtils; k is setAlphaComponent.
package h4;

import androidx.core.graphics.ColorUtils;

public final class c_2 {
    private c_2() {}

    public static int k(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
