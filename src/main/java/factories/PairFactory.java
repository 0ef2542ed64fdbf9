/*
 * Holds two bp.a_2 sources, each of which must yield a Settings2, and on every get() builds a new
 * PairSettings from their values in the order the sources were given.
 */
package factories;

public final class PairFactory implements vh.b_2 {

    private final bp.a_2 firstProvider;

    private final bp.a_2 secondProvider;

    public PairFactory(bp.a_2 firstProvider, bp.a_2 secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static PairFactory of(bp.a_2 firstProvider, bp.a_2 secondProvider) {
        return new PairFactory(firstProvider, secondProvider);
    }

    public static PairSettings create(Settings2 firstProvider, Settings2 secondProvider) {
        return new PairSettings(firstProvider, secondProvider);
    }

    @Override
    public PairSettings get() {
        // Both sources are read on each call, first then second, following Java's left-to-right
        // argument order.
        return create((Settings2) firstProvider.get(), (Settings2) secondProvider.get());
    }
}
