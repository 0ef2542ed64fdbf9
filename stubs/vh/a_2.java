// Stands for dagger.internal.DoubleCheck (the copy shaded into Firebase).
package vh;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

public final class a_2 {
    private a_2() {
    }

    public static <T> uh.a_2<T> a(bp.a_2<T> provider) {
        Lazy<T> lazy = DoubleCheck.lazy(provider);
        return lazy::get;
    }
}
