// Stands for dagger.Lazy (the copy shaded into Firebase).
package uh;

import dagger.Lazy;

public interface a_2<T> extends Lazy<T> {
}
