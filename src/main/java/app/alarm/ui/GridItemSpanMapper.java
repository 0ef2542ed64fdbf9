/*
 * Stateless function that casts its argument to c0_2 and returns IconSelectionKt.gridItemSpan for
 * it.
 */
package app.alarm.ui;

import g0.c0_2;

import kotlin.jvm.functions.Function1;

public final class GridItemSpanMapper implements Function1 {
    @Override
    public final Object invoke(Object span) {
        return IconSelectionKt.gridItemSpan((c0_2) span);
    }
}
