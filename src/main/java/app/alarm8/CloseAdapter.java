/*
 * Function1 that casts its argument to AlarmUiModel and returns AlarmListViewModel.close applied
 * to it.
 */
package app.alarm8;

import app.alarm.ui.AlarmUiModel;

public final class CloseAdapter implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object p1) {
        return AlarmListViewModel.close((AlarmUiModel) p1);
    }
}
