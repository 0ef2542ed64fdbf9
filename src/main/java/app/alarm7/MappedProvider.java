package app.alarm7;

/**
 * Stores no result; every invoke calls AlarmDismisser.resolve with the source again.
 */
public final class MappedProvider implements pp.a_2 {
    public final pp.a_2 source;

    public MappedProvider(pp.a_2 source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return AlarmDismisser.resolve(source);
    }
}
