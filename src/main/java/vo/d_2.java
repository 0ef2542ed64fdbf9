/*
 * Builder taking a ViewModelModule and a SavedStateHandle before build.
 */
package vo;

import androidx.lifecycle.SavedStateHandle;
import app.modules.ViewModelModule;

public interface d_2 {
    d_2 a(ViewModelModule module);

    d_2 b(SavedStateHandle handle);

    to.d_2 build();
}
