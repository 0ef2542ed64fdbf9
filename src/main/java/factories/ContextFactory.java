/*
 * Holds one bp.a_2 source and on each get() casts its value to an Android Context and returns a
 * new AlarmCheck built from it; a value that is not a Context fails the cast with
 * ClassCastException.
 */
package factories;

import android.content.Context;

public final class ContextFactory implements vh.b_2 {

    private final bp.a_2 contextProvider;

    public ContextFactory(bp.a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory of(bp.a_2 contextProvider) {
        return new ContextFactory(contextProvider);
    }

    public static AlarmCheck create(Context context) {
        return new AlarmCheck(context);
    }

    @Override
    public AlarmCheck get() {
        return create((Context) contextProvider.get());
    }
}
