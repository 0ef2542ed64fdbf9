/*
 * A no-argument function that wraps another; each invoke passes the stored delegate to
 * AlarmSkipper.resolve and returns its result.
 */
package app.alarm7;

public final class DelegatingProvider implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 delegate;

    public DelegatingProvider(kotlin.jvm.functions.Function0 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        return AlarmSkipper.resolve(delegate);
    }
}
