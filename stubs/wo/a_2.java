// Stands for dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories (a_3: its ActivityEntryPoint).
package wo;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class a_2 {
    private a_2() {
    }

    public static ViewModelProvider.Factory a(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegateFactory);
    }

    public interface a_3 extends DefaultViewModelFactories.ActivityEntryPoint {
    }
}
