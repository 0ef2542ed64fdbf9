/*
 * Adapts a two-argument callback and an alarm draft into a one-argument function: the input is
 * cast to Boolean and all three go to DetailsHeaderItem.invokeBooleanAction.
 */
package app.alarm.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BooleanActionCallback implements Function1 {
    public final Function2 callback;
    public final AlarmDraft config;

    public BooleanActionCallback(Function2 mapper, AlarmDraft config) {
        this.callback = mapper;
        this.config = config;
    }

    @Override
    public final Object invoke(Object input) {
        return DetailsHeaderItem.invokeBooleanAction(callback, config, (Boolean) input);
    }
}
