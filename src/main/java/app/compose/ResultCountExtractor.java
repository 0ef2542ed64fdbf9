/*
 * Stateless Function1 that casts its argument to c0_2 and returns cardSpan for it.
 */
package app.compose;

import g0.c0_2;

public final class ResultCountExtractor implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object value) {
        return StatisticsCardsKt.cardSpan((c0_2) value);
    }
}
