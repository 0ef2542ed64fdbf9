/*
 * Holds two bp.a_2 sources and on every get() builds a new RatingDialogType from the first, cast
 * to SettingsSource, and the second, cast to a coroutine context.
 */
package factories;

import settings.SettingsSource;

public final class EngineFactory implements vh.b_2 {

    /**
     * Whatever its name says, this source must yield a SettingsSource, and configProvider must
     * yield a CoroutineContext, or get() fails its cast.
     */
    private final bp.a_2 engineProvider;

    private final bp.a_2 configProvider;

    public EngineFactory(bp.a_2 engineProvider, bp.a_2 configProvider) {
        this.engineProvider = engineProvider;
        this.configProvider = configProvider;
    }

    public static EngineFactory of(bp.a_2 engineProvider, bp.a_2 configProvider) {
        return new EngineFactory(engineProvider, configProvider);
    }

    public static RatingDialogType create(SettingsSource engineProvider, kotlin.coroutines.CoroutineContext configProvider) {
        return new RatingDialogType(engineProvider, configProvider);
    }

    @Override
    public RatingDialogType get() {
        return create((SettingsSource) engineProvider.get(), (kotlin.coroutines.CoroutineContext) configProvider.get());
    }
}
