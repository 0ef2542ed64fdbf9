package app.alarm7;

/**
 * Takes no input; every invoke returns whatever AlarmSnoozer.resolve yields.
 */
public final class DefaultProvider implements pp.a_2 {
    @Override
    public final Object invoke() {
        return AlarmSnoozer.resolve();
    }
}
