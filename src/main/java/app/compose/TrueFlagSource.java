/*
 * Singleton FlagSource whose flag is always true: getFlag returns one shared flowOf(TRUE), which
 * is created once when the class loads.
 */
package app.compose;

public final class TrueFlagSource implements FlagSource {
    public static final TrueFlagSource INSTANCE = new TrueFlagSource();
    private static final kotlinx.coroutines.flow.Flow TRUE_FLAG = kotlinx.coroutines.flow.FlowKt.flowOf(Boolean.TRUE);
    public static final int SIZE = 8;

    private TrueFlagSource() {
    }

    @Override
    public kotlinx.coroutines.flow.Flow getFlag() {
        return TRUE_FLAG;
    }
}
