// Stands for androidx.compose.material3.ButtonDefaults (a is the object, r its $stable).
package g1;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import j1.t_2;

public final class h0_2 {
    public static final h0_2 a = new h0_2();
    public static final int r = ButtonDefaults.$stable;

    private h0_2() {}

    /** textButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor). */
    public ButtonColors z(Object containerColor, Object contentColor, Object disabledContainerColor, Object disabledContentColor,
                          t_2 composer, int changed, int defaults) {
        return Colors.textButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor, composer, defaults);
    }
}
