/*
 * Provider-style factory that holds five bp.a_2 sources and, on each get(), reads four of them and
 * casts the values to a coroutine context, an InstallationTokenSource, a SettingsSource and a
 * Resolver before building a new Component. The fifth source is never read here; it is handed to
 * vh.a_2.a, whose result becomes the last constructor argument. The static create can also be
 * called directly with values that are already resolved.
 */
package factories;

import app.installations.InstallationTokenSource;

import settings.SettingsSource;

public final class ComponentFactory implements vh.b_2 {

    private final bp.a_2 contextProvider;

    /**
     * Per the casts in get(), this source must yield an InstallationTokenSource, and storeProvider
     * a SettingsSource.
     */
    private final bp.a_2 clockProvider;

    private final bp.a_2 storeProvider;

    private final bp.a_2 resolverProvider;

    private final bp.a_2 loggerProvider;

    public ComponentFactory(bp.a_2 contextProvider, bp.a_2 clockProvider, bp.a_2 storeProvider, bp.a_2 resolverProvider, bp.a_2 loggerProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.storeProvider = storeProvider;
        this.resolverProvider = resolverProvider;
        this.loggerProvider = loggerProvider;
    }

    public static ComponentFactory of(bp.a_2 contextProvider, bp.a_2 clockProvider, bp.a_2 storeProvider, bp.a_2 resolverProvider, bp.a_2 loggerProvider) {
        return new ComponentFactory(contextProvider, clockProvider, storeProvider, resolverProvider, loggerProvider);
    }

    public static Component create(kotlin.coroutines.CoroutineContext contextProvider, InstallationTokenSource clockProvider, SettingsSource storeProvider, Resolver resolverProvider, uh.a_2 loggerProvider) {
        return new Component(contextProvider, clockProvider, storeProvider, resolverProvider, loggerProvider);
    }

    @Override
    public Component get() {
        // Sources are read left to right in argument order, and a value of the wrong type fails
        // its cast with ClassCastException before any Component is built.
        return create((kotlin.coroutines.CoroutineContext) contextProvider.get(), (InstallationTokenSource) clockProvider.get(), (SettingsSource) storeProvider.get(), (Resolver) resolverProvider.get(), vh.a_2.a(loggerProvider));
    }
}
