/*
 * Captures the alarm view model, tap puzzle model, coroutine scope and sheet state. On each
 * invocation as a no-argument Kotlin function, it calls TapCounterChallengeSetupKt.startTapping
 * with them in that order and returns its result. The references are fixed once the object is
 * constructed.
 */
package challenge.setup;

import alarm.AlarmViewModel;
import alarm.SetTapPuzzleModel;

import kotlinx.coroutines.CoroutineScope;

import g1.k7_2;

import kotlin.jvm.functions.Function0;

public final class ServiceProvider implements Function0 {
    public final AlarmViewModel $widget;
    public final SetTapPuzzleModel $viewModel;
    public final CoroutineScope $scheduler;
    public final k7_2 $sheetState;

    public ServiceProvider(AlarmViewModel alarmViewModel, SetTapPuzzleModel setTapPuzzleModel, CoroutineScope scheduler, k7_2 sheetState) {
        this.$widget = alarmViewModel;
        this.$viewModel = setTapPuzzleModel;
        this.$scheduler = scheduler;
        this.$sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        return TapCounterChallengeSetupKt.startTapping(this.$widget, this.$viewModel, this.$scheduler, this.$sheetState);
    }
}
