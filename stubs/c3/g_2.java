// Stands for androidx.compose.ui.res.StringResources_androidKt.
package c3;

import androidx.compose.ui.res.StringResources_androidKt;
import j1.t_2;

public final class g_2 {
    public static String a(int id, t_2 composer, int changed) {
        return StringResources_androidKt.stringResource(id, composer.c, changed);
    }

    public static String b(int id, Object[] args, t_2 composer, int changed) {
        return StringResources_androidKt.stringResource(id, args, composer.c, changed);
    }
}
