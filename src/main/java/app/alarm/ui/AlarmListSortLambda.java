/*
 * Stateless one-argument function with no fields that casts its argument to g0.c0_2 and returns
 * AlarmListComposeView.buildLazyList$lambda$3$lambda$1 of it.
 */
package app.alarm.ui;

import com.quanobex.moonworshipper.ui.main.list.AlarmListComposeView;

import kotlin.jvm.functions.Function1;

public final class AlarmListSortLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return AlarmListComposeView.buildLazyList$lambda$3$lambda$1((g0.c0_2) obj);
    }
}
