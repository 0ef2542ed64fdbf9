/*
 * Injectable that supplies the InstallationTokenSource held by a PerfComponent, passing it through
 * Providers.checkNotNull on each get; provideConfigResolver gives the same value without needing a
 * provider instance.
 */
package perf.di;

import app.installations.InstallationTokenSource;
import inject.Injectable;
import inject.Providers;

public final class ConfigResolverProvider implements Injectable<InstallationTokenSource> {

    private final PerfComponent component;

    public ConfigResolverProvider(final PerfComponent component) {
        this.component = component;
    }

    public static ConfigResolverProvider create(final PerfComponent component) {
        return new ConfigResolverProvider(component);
    }

    public static InstallationTokenSource provideConfigResolver(final PerfComponent component) {
        return Providers.checkNotNull(component.getConfigResolver());
    }

    @Override
    public InstallationTokenSource get() {
        // Goes back to the component on every call; this provider keeps no copy.
        return provideConfigResolver(component);
    }
}
