/*
 * Holds one bp.a_2 source and on each get() casts its value to d5.i_2 and returns a new
 * CheckResult built from it.
 */
package factories;

public final class SourceFactory implements vh.b_2 {

    private final bp.a_2 sourceProvider;

    public SourceFactory(bp.a_2 sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static SourceFactory of(bp.a_2 sourceProvider) {
        return new SourceFactory(sourceProvider);
    }

    public static CheckResult create(d5.i_2 sourceProvider) {
        return new CheckResult(sourceProvider);
    }

    @Override
    public CheckResult get() {
        return create((d5.i_2) sourceProvider.get());
    }
}
