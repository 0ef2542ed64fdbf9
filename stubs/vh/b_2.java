// Stands for dagger.internal.Factory (the copy shaded into Firebase).
package vh;

import dagger.internal.Factory;

public interface b_2<T> extends Factory<T> {
}
