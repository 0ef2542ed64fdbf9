/*
 * Injectable that supplies the SessionManager singleton obtained through a PerfComponent, passing
 * it through Providers.checkNotNull on each get; provideSessionManager returns the same value
 * without a provider instance.
 */
package perf.di;

import com.google.firebase.perf.session.SessionManager;
import inject.Injectable;
import inject.Providers;

public final class SessionManagerProvider implements Injectable<SessionManager> {

    private final PerfComponent component;

    public SessionManagerProvider(final PerfComponent component) {
        this.component = component;
    }

    public static SessionManagerProvider create(final PerfComponent component) {
        return new SessionManagerProvider(component);
    }

    public static SessionManager provideSessionManager(final PerfComponent component) {
        return Providers.checkNotNull(component.getSessionManager());
    }

    @Override
    public SessionManager get() {
        // Goes back to the component on every call; no instance is kept here.
        return provideSessionManager(component);
    }
}
