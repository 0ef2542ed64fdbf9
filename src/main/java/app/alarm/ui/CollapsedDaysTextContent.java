/*
 * Captures seven values at construction and replays them, in field order, with the Composer and
 * Integer change value into AlarmItemKt.renderCollapsedDaysText on every invoke.
 */
package app.alarm.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import y1.n_2;

public final class CollapsedDaysTextContent implements Function2 {
    public final n_2 settings;
    public final AlarmDraft config;
    public final boolean weekly;
    public final boolean selected;
    public final boolean canceled;
    public final int stringRes;
    public final int daysTextColor;

    /**
     * Parameters map one-to-one onto fields in the same order; res becomes stringRes and color
     * becomes daysTextColor, matching the positions renderCollapsedDaysText receives them in.
     */
    public CollapsedDaysTextContent(n_2 settings, AlarmDraft alarm, boolean weekly, boolean selected, boolean canceled, int res, int color) {
        this.settings = settings;
        this.config = alarm;
        this.weekly = weekly;
        this.selected = selected;
        this.canceled = canceled;
        this.stringRes = res;
        this.daysTextColor = color;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return AlarmItemKt.renderCollapsedDaysText(settings, config, weekly, selected, canceled, stringRes, daysTextColor, (Composer) composer, (Integer) changed);
    }
}
