/*
 * Provider around one fixed object: of passes it through d_2.c before wrapping, and get returns
 * that reference each call. ScopedProvider.reusable returns it unwrapped, being a ScopedMarker.
 */
package app.scoped;

import app.markers.ScopedMarker;
import app.scoped.d_2;

public final class InstanceProvider implements ReusableProvider, ScopedMarker {
    private static final InstanceProvider NULL = new InstanceProvider(null);
    private final Object instance;

    private InstanceProvider(Object instance) {
        this.instance = instance;
    }

    public static ReusableProvider of(Object instance) {
        return new InstanceProvider(d_2.c(instance, "instance cannot be null"));
    }

    @Override // bp.a_2
    public Object get() {
        return this.instance;
    }
}
