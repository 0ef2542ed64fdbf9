/*
 * Injectable that supplies the InstallationsSource held by a PerfComponent, passing it through
 * Providers.checkNotNull on each get; provideClock gives the same value without needing a provider
 * instance.
 */
package perf.di;

import app.alarms.util.InstallationsSource;
import inject.Injectable;
import inject.Providers;

public final class ClockProvider implements Injectable<InstallationsSource> {

    private final PerfComponent component;

    public ClockProvider(final PerfComponent component) {
        this.component = component;
    }

    public static ClockProvider create(final PerfComponent component) {
        return new ClockProvider(component);
    }

    public static InstallationsSource provideClock(final PerfComponent component) {
        return Providers.checkNotNull(component.getClock());
    }

    @Override
    public InstallationsSource get() {
        // Reads the component on every call, so nothing is cached here.
        return provideClock(component);
    }
}
