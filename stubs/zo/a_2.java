// Stands for dagger.hilt.internal.GeneratedComponent.
package zo;

import dagger.hilt.internal.GeneratedComponent;

public interface a_2 extends GeneratedComponent {
}
