// Stands for dagger.hilt.internal.GeneratedComponentManager<Object>: n is generatedComponent.
package zo;

import dagger.hilt.internal.GeneratedComponentManager;

public interface b_2 extends GeneratedComponentManager<Object> {
    Object n();

    @Override
    default Object generatedComponent() {
        return n();
    }
}
