// Stands for androidx.compose.material3.MaterialTheme (a is the object, b its $stable).
package g1;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import j1.t_2;

public final class k3_2 {
    public static final k3_2 a = new k3_2();
    public static final int b = MaterialTheme.$stable;

    private k3_2() {}

    public ColorScheme a(t_2 composer, int changed) { return MaterialTheme.INSTANCE.getColorScheme(composer.c, changed); }
}
