/*
 * One-argument function holding a list, an AlarmListViewModel, an alarm draft, a CoroutineScope
 * and a k7_2 value; each invoke casts its argument to a1_2 and passes it last, after the five
 * captured values, to IconSelectionKt.buildIconSelectionGrid.
 */
package app.alarm.ui;

import app.alarm8.AlarmListViewModel;

import kotlinx.coroutines.CoroutineScope;

import g0.a1_2;

import g1.k7_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IconSelectionGridBuilder implements Function1 {
    /**
     * The list reference is kept, not copied, so later changes to it are seen by later invokes.
     */
    public final List items;
    public final AlarmListViewModel source;
    public final AlarmDraft config;
    public final CoroutineScope sorter;
    public final k7_2 loader;

    public IconSelectionGridBuilder(List entries, AlarmListViewModel m, AlarmDraft alarm, CoroutineScope onIconChanged, k7_2 enabled) {
        this.items = entries;
        this.source = m;
        this.config = alarm;
        this.sorter = onIconChanged;
        this.loader = enabled;
    }

    @Override
    public final Object invoke(Object input) {
        return IconSelectionKt.buildIconSelectionGrid(items, source, config, sorter, loader, (a1_2) input);
    }
}
