/*
 * Wraps a source function; each invoke passes it to AlarmDismisser.resolve and returns that result
 * unchanged.
 */
package app.alarm7;

public final class MappedProvider implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 source;

    public MappedProvider(kotlin.jvm.functions.Function0 source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return AlarmDismisser.resolve(source);
    }
}
