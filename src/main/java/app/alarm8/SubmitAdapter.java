/*
 * Function1 that casts its argument to AlarmUiModel and returns AlarmListViewModel.submit applied
 * to it.
 */
package app.alarm8;

import app.alarm.ui.AlarmUiModel;

public final class SubmitAdapter implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object p1) {
        return AlarmListViewModel.submit((AlarmUiModel) p1);
    }
}
