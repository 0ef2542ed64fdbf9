// Stands for dagger.internal.Preconditions.
package ap;

import dagger.internal.Preconditions;

public final class c_2 {
    private c_2() {
    }

    public static <T> T c(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }
}
