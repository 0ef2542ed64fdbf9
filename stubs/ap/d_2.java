// Stands for dagger.internal.Factory.
package ap;

import dagger.internal.Factory;

public interface d_2<T> extends Factory<T> {
}
