// Stands for dagger.Lazy.
package app.markers;

import dagger.Lazy;

public interface ScopedMarker<T> extends Lazy<T> {
}
