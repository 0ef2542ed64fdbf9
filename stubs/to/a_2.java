// Stands for dagger.hilt.android.components.ActivityComponent.
package to;

import dagger.hilt.android.components.ActivityComponent;

public interface a_2 extends ActivityComponent {
}
