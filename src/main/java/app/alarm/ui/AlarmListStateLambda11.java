package app.alarm.ui;

import app.alarm8.AlarmListViewModel;

import kotlin.jvm.functions.Function1;

/**
 * Binds the list view model and an androidx.fragment.app.FragmentActivity host; each alarm goes with both to
 * ModalSheetContent.invokeOnExport.
 */
public final class AlarmListStateLambda11 implements Function1 {
    public final AlarmListViewModel alarmViewModel;
    public final androidx.fragment.app.FragmentActivity context;

    public AlarmListStateLambda11(AlarmListViewModel alarmListViewModel, androidx.fragment.app.FragmentActivity host) {
        this.alarmViewModel = alarmListViewModel;
        this.context = host;
    }

    @Override
    public final Object invoke(Object obj) {
        return ModalSheetContent.invokeOnExport(this.alarmViewModel, this.context, (AlarmUiModel) obj);
    }
}
