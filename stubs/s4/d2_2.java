// s4.d2_2 stands for androidx.core.view.WindowInsetsCompat (holds the real one): f is getInsets,
// n_2 the Type masks (h statusBars, c displayCutout).
package s4;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public final class d2_2 {
    final WindowInsetsCompat insets;

    d2_2(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public Insets f(int typeMask) {
        return insets.getInsets(typeMask);
    }

    public static final class n_2 {
        private n_2() {}

        public static int h() {
            return WindowInsetsCompat.Type.statusBars();
        }

        public static int c() {
            return WindowInsetsCompat.Type.displayCutout();
        }
    }
}
