// s4.f0_2 stands for androidx.core.view.OnApplyWindowInsetsListener; b(view, insets) is its
// onApplyWindowInsets.
package s4;

import android.view.View;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public interface f0_2 extends OnApplyWindowInsetsListener {
    d2_2 b(View view, d2_2 insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return b(view, new d2_2(insets)).insets;
    }
}
