/*
 * Keeps an AlarmListViewModel so that a no-argument invoke runs
 * IconSelectionKt.onIconSelectionDismissed on it.
 */
package app.alarm.ui;

import app.alarm8.AlarmListViewModel;

import kotlin.jvm.functions.Function0;

public final class IconSelectionDismissAction implements Function0 {
    public final AlarmListViewModel source;

    public IconSelectionDismissAction(AlarmListViewModel m) {
        this.source = m;
    }

    @Override
    public final Object invoke() {
        return IconSelectionKt.onIconSelectionDismissed(source);
    }
}
