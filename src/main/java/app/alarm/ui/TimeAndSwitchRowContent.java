/*
 * Captures eight values, from a String and a k_2 value down to two ints, and on every (Composer,
 * Integer) invoke passes them in field order to AlarmItemKt.renderTimeAndSwitchRow.
 */
package app.alarm.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l3.k_2;

public final class TimeAndSwitchRowContent implements Function2 {
    public final String name;
    public final k_2 holder;
    public final boolean enabled;
    public final long timestamp;
    public final Function0 supplier;
    public final Function1 mapper;
    public final int limit;
    public final int offset;

    /**
     * Parameters fill fields by position only: the boolean named disabled becomes enabled, the
     * long named context becomes timestamp, and the ints visible and viewModelOffset become limit
     * and offset.
     */
    public TimeAndSwitchRowContent(String name, k_2 alarmDisabled, boolean disabled, long context, Function0 content, Function1 onDismiss, int visible, int viewModelOffset) {
        this.name = name;
        this.holder = alarmDisabled;
        this.enabled = disabled;
        this.timestamp = context;
        this.supplier = content;
        this.mapper = onDismiss;
        this.limit = visible;
        this.offset = viewModelOffset;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return AlarmItemKt.renderTimeAndSwitchRow(name, holder, enabled, timestamp, supplier, mapper, limit, offset, (Composer) composer, (Integer) changed);
    }
}
