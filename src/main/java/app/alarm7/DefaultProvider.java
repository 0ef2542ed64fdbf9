/*
 * A no-argument function whose invoke returns AlarmSnoozer.resolve() on every call.
 */
package app.alarm7;

public final class DefaultProvider implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return AlarmSnoozer.resolve();
    }
}
