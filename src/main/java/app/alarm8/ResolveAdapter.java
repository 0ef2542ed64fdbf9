/*
 * Function1 that casts its argument to AlarmUiModel and returns AlarmListViewModel.resolve applied
 * to it.
 */
package app.alarm8;

import app.alarm.ui.AlarmUiModel;

public final class ResolveAdapter implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object p1) {
        return AlarmListViewModel.resolve((AlarmUiModel) p1);
    }
}
