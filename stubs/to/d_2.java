// Stands for dagger.hilt.android.components.ViewModelComponent.
package to;

import dagger.hilt.android.components.ViewModelComponent;

public interface d_2 extends ViewModelComponent {
}
