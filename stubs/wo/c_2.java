// Stands for dagger.hilt.android.internal.lifecycle.HiltViewModelFactory's
// ViewModelFactoriesEntryPoint (c_3).
package wo;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public final class c_2 {
    private c_2() {
    }

    public interface c_3 extends HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    }
}
