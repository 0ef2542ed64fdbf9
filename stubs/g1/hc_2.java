// Stands for androidx.compose.material3.TopAppBarDefaults (a is the object, k its $stable). The
// sixth colour (subtitle) is newer than material3 1.3.1; the callers leave it at its default.
package g1;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import j1.t_2;

public final class hc_2 {
    public static final hc_2 a = new hc_2();
    public static final int k = TopAppBarDefaults.$stable;

    private hc_2() {}

    public TopAppBarColors e(Object containerColor, Object scrolledContainerColor, Object navigationIconContentColor, Object titleContentColor,
                             Object actionIconContentColor, Object subtitleContentColor, t_2 composer, int changed, int defaults) {
        return Colors.topAppBarColors(containerColor, scrolledContainerColor, navigationIconContentColor, titleContentColor,
                actionIconContentColor, composer, defaults);
    }
}
