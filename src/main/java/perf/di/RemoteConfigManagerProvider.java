/*
 * Injectable that supplies the RemoteConfigManager singleton obtained through a PerfComponent,
 * passing it through Providers.checkNotNull on each get; provideRemoteConfigManager returns the
 * same value without needing a provider instance.
 */
package perf.di;

import com.google.firebase.perf.config.RemoteConfigManager;
import inject.Injectable;
import inject.Providers;

public final class RemoteConfigManagerProvider implements Injectable<RemoteConfigManager> {

    private final PerfComponent component;

    public RemoteConfigManagerProvider(final PerfComponent component) {
        this.component = component;
    }

    public static RemoteConfigManagerProvider create(final PerfComponent component) {
        return new RemoteConfigManagerProvider(component);
    }

    public static RemoteConfigManager provideRemoteConfigManager(final PerfComponent component) {
        return Providers.checkNotNull(component.getRemoteConfigManager());
    }

    @Override
    public RemoteConfigManager get() {
        // Goes back to the component on every call; no instance is kept here.
        return provideRemoteConfigManager(component);
    }
}
