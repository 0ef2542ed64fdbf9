// n4.t_2 stands for androidx.core.os.UserManagerCompat; a is isUserUnlocked.
package n4;

import android.content.Context;
import androidx.core.os.UserManagerCompat;

public final class t_2 {
    private t_2() {}

    public static boolean a(Context context) {
        return UserManagerCompat.isUserUnlocked(context);
    }
}
