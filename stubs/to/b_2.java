// Stands for dagger.hilt.android.components.ActivityRetainedComponent.
package to;

import dagger.hilt.android.components.ActivityRetainedComponent;

public interface b_2 extends ActivityRetainedComponent {
}
