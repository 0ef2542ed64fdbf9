// Stands for dagger.internal.Provider (a javax.inject.Provider).
package bp;

import dagger.internal.Provider;

public interface a_2<T> extends Provider<T> {
}
