package app.alarm7;

/**
 * Stores no result; every invoke calls AlarmSkipper.resolve with the delegate again.
 */
public final class DelegatingProvider implements pp.a_2 {
    public final pp.a_2 delegate;

    public DelegatingProvider(pp.a_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        return AlarmSkipper.resolve(delegate);
    }
}
