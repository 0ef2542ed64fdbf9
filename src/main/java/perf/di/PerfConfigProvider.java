/*
 * Injectable that supplies the value of a_2.g() obtained through a PerfComponent, passing it
 * through Providers.checkNotNull on each get; providePerfConfig gives the same value without a
 * provider instance.
 */
package perf.di;

import com.google.firebase.perf.config.a_2;
import inject.Injectable;
import inject.Providers;

public final class PerfConfigProvider implements Injectable<a_2> {

    private final PerfComponent component;

    public PerfConfigProvider(final PerfComponent component) {
        this.component = component;
    }

    public static PerfConfigProvider create(final PerfComponent component) {
        return new PerfConfigProvider(component);
    }

    public static a_2 providePerfConfig(final PerfComponent component) {
        return Providers.checkNotNull(component.getPerfConfig());
    }

    @Override
    public a_2 get() {
        // Reads the component on every call, so nothing is cached here.
        return providePerfConfig(component);
    }
}
