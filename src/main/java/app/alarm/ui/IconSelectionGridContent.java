/*
 * Holds a k7_2 value, a list, an alarm draft and an int; each (Composer, Integer) invoke passes
 * them in that order to IconSelectionKt.showIconSelectionGrid.
 */
package app.alarm.ui;

import androidx.compose.runtime.Composer;

import g1.k7_2;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class IconSelectionGridContent implements Function2 {
    public final k7_2 loader;
    public final List items;
    public final AlarmDraft config;
    public final int index;

    /**
     * Fields are filled by position, not by parameter name: first to loader, second to items,
     * third to config, fourth to index.
     */
    public IconSelectionGridContent(k7_2 onIconSelected, List packageName, AlarmDraft entries, int unit) {
        this.loader = onIconSelected;
        this.items = packageName;
        this.config = entries;
        this.index = unit;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return IconSelectionKt.showIconSelectionGrid(loader, items, config, index, (Composer) composer, (Integer) changed);
    }
}
