/*
 * Captures a one-argument callback and an alarm draft, and each no-argument invoke passes both to
 * DetailsHeaderItem.invokeUnitAction, returning its result.
 */
package app.alarm.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UnitActionCallback implements Function0 {
    public final Function1 mapper;
    public final AlarmDraft config;

    public UnitActionCallback(Function1 mapper, AlarmDraft config) {
        this.mapper = mapper;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        return DetailsHeaderItem.invokeUnitAction(mapper, config);
    }
}
