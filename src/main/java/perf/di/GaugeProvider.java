/*
 * Injectable that supplies the gauge InstallationIdProvider held by a PerfComponent, passing it
 * through Providers.checkNotNull on each get; provideGauge gives the same value without a provider
 * instance.
 */
package perf.di;

import inject.Injectable;
import inject.Providers;
import providers.InstallationIdProvider;

public final class GaugeProvider implements Injectable<InstallationIdProvider> {

    private final PerfComponent component;

    public GaugeProvider(final PerfComponent component) {
        this.component = component;
    }

    public static GaugeProvider create(final PerfComponent component) {
        return new GaugeProvider(component);
    }

    public static InstallationIdProvider provideGauge(final PerfComponent component) {
        return Providers.checkNotNull(component.getGauge());
    }

    @Override
    public InstallationIdProvider get() {
        // Reads the component on every call, so nothing is cached here.
        return provideGauge(component);
    }
}
