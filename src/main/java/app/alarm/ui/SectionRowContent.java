/*
 * Captures an n_2 value, an int, a String, a long and another int, and replays them with the
 * Composer and Integer change value into AlarmSectionRowKt.sectionRowEntry each time it is
 * invoked.
 */
package app.alarm.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import y1.n_2;

public final class SectionRowContent implements Function2 {
    public final n_2 settings;
    public final int stringRes;
    public final String preferenceKey;
    public final long timestamp;
    public final int icon;

    /**
     * Parameters and fields share names and order, which is also the order sectionRowEntry
     * receives them in.
     */
    public SectionRowContent(n_2 settings, int stringRes, String preferenceKey, long timestamp, int icon) {
        this.settings = settings;
        this.stringRes = stringRes;
        this.preferenceKey = preferenceKey;
        this.timestamp = timestamp;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return AlarmSectionRowKt.sectionRowEntry(settings, stringRes, preferenceKey, timestamp, icon, (Composer) composer, (Integer) changed);
    }
}
