// androidx.core.content.b_2 stands for androidx.core.content.ContextCompat.
package androidx.core.content;

import android.content.Context;

public final class b_2 {
    private b_2() {}

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
