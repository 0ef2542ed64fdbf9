// w5.b_2 stands for androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner (a is the
// object, c(composer, changed) its current value).
package w5;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

public final class b_2 {
    public static final b_2 a = new b_2();

    private b_2() {}

    public ViewModelStoreOwner c(Composer composer, int changed) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, changed);
    }
}
