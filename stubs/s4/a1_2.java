// s4.a1_2 stands for androidx.core.view.ViewCompat; t0 is setOnApplyWindowInsetsListener.
package s4;

import android.view.View;
import androidx.core.view.ViewCompat;

public final class a1_2 {
    private a1_2() {}

    public static void t0(View view, f0_2 listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
