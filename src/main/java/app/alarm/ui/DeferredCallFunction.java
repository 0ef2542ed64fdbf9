/*
 * Binds a selector and an alarm model up front, so that a later no-argument invoke calls
 * AlarmItemKt.callEditAlarm with both and returns its result.
 */
package app.alarm.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredCallFunction implements Function0 {
    public final AlarmUiModel item;
    public final Function1 selector;

    public DeferredCallFunction(Function1 selector, AlarmUiModel item) {
        this.selector = selector;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        return AlarmItemKt.callEditAlarm(this.selector, this.item);
    }
}
