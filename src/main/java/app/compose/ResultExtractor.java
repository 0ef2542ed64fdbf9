/*
 * Stateless Function1 that casts its argument to c0_2 and returns headerSpan for it.
 */
package app.compose;

import g0.c0_2;

public final class ResultExtractor implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object value) {
        return StatisticsCardsKt.headerSpan((c0_2) value);
    }
}
