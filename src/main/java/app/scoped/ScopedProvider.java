/*
 * Keeps the first result of a wrapped bp.a_2 and returns it on every later get. A private
 * sentinel, not null, marks the empty cache, so a null result is kept too.
 */
package app.scoped;

import app.markers.ScopedMarker;
import bp.a_2;
import app.scoped.d_2;

public final class ScopedProvider implements a_2, ScopedMarker {
    // Marks that no instance has been created yet.
    private static final Object UNINITIALIZED = new Object();
    private volatile a_2 delegate;
    private volatile Object instance;

    private ScopedProvider(a_2 provider) {
        this.instance = UNINITIALIZED;
        this.delegate = provider;
    }

    /**
     * Any ScopedMarker, such as an InstanceProvider, comes back unchanged; other providers pass
     * through d_2.b and are wrapped.
     */
    public static ScopedMarker reusable(a_2 provider) {
        if (provider instanceof ScopedMarker) {
            return (ScopedMarker) provider;
        }
        return new ScopedProvider((a_2) d_2.b(provider));
    }

    /**
     * An InstanceProvider still gets wrapped here.
     */
    public static a_2 provider(a_2 provider) {
        d_2.b(provider);
        return provider instanceof ScopedProvider ? provider : new ScopedProvider(provider);
    }

    // A recursive call may already have stored an instance; it has to be the same one.
    private static Object resolve(Object current, Object created) {
        if (current != UNINITIALIZED && current != created) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + created + ". This is likely due to a circular dependency.");
        }
        return created;
    }

    @Override // bp.a_2
    public Object get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    // Monitors are reentrant, so if the delegate reaches get again on this thread,
                    // the inner call can fill instance before resolve checks it.
                    result = this.delegate.get();
                    this.instance = resolve(this.instance, result);
                    // The delegate is never called again, so the reference is dropped.
                    this.delegate = null;
                }
            }
        }
        return result;
    }
}
