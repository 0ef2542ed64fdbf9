// Stands for dagger.hilt.android.components.ServiceComponent.
package to;

import dagger.hilt.android.components.ServiceComponent;

public interface c_2 extends ServiceComponent {
}
