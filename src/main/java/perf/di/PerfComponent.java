/*
 * Holds four values given at construction, an InstallationsSource, an InstallationTokenSource and
 * two InstallationIdProvider instances, and hands them out through package-private getters used by
 * the providers in this package. Three further getters return no stored field; each call instead
 * returns a_2.g() or the RemoteConfigManager or SessionManager singleton.
 */
package perf.di;

import app.alarms.util.InstallationsSource;
import app.installations.InstallationTokenSource;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.config.a_2;
import com.google.firebase.perf.session.SessionManager;
import providers.InstallationIdProvider;

public class PerfComponent {

    private final InstallationsSource clock;
    private final InstallationTokenSource configResolver;
    /**
     * transport and gauge share a type, so swapping the third and fourth constructor arguments
     * still compiles but crosses the two.
     */
    private final InstallationIdProvider transport;
    private final InstallationIdProvider gauge;

    public PerfComponent(final InstallationsSource clock,
            final InstallationTokenSource configResolver,
            final InstallationIdProvider transport,
            final InstallationIdProvider gauge) {
        this.clock = clock;
        this.configResolver = configResolver;
        this.transport = transport;
        this.gauge = gauge;
    }

    a_2 getPerfConfig() {
        return a_2.g();
    }

    InstallationsSource getClock() {
        return clock;
    }

    InstallationTokenSource getConfigResolver() {
        return configResolver;
    }

    InstallationIdProvider getTransport() {
        return transport;
    }

    RemoteConfigManager getRemoteConfigManager() {
        // Returns the library singleton on each call rather than a value passed in.
        return RemoteConfigManager.getInstance();
    }

    SessionManager getSessionManager() {
        return SessionManager.getInstance();
    }

    InstallationIdProvider getGauge() {
        return gauge;
    }
}
