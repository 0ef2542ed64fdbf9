/*
 * Injectable that supplies the transport InstallationIdProvider held by a PerfComponent, passing
 * it through Providers.checkNotNull on each get; provideTransport returns the same value without a
 * provider instance.
 */
package perf.di;

import inject.Injectable;
import inject.Providers;
import providers.InstallationIdProvider;

public final class TransportProvider implements Injectable<InstallationIdProvider> {

    private final PerfComponent component;

    public TransportProvider(final PerfComponent component) {
        this.component = component;
    }

    public static TransportProvider create(final PerfComponent component) {
        return new TransportProvider(component);
    }

    public static InstallationIdProvider provideTransport(final PerfComponent component) {
        return Providers.checkNotNull(component.getTransport());
    }

    @Override
    public InstallationIdProvider get() {
        // Reads the component on every call, so nothing is cached here.
        return provideTransport(component);
    }
}
