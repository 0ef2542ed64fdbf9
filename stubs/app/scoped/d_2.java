// Stands for dagger.internal.Preconditions.
package app.scoped;

import dagger.internal.Preconditions;

public final class d_2 {
    private d_2() {
    }

    public static <T> T b(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T c(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
