/*
 * Serves as a one-argument Kotlin function. It keeps the challenge list, coroutine scope, sheet
 * state, alarm view model and UI model from construction, then hands them, along with its single
 * argument cast to f0.q0_2, to ChallengeSelectionBottomSheetKt.buildBarcodeChallengeList and
 * returns the result.
 */
package challenge.setup;

import kotlinx.coroutines.CoroutineScope;

import alarm.AlarmViewModel;

import app.alarm.ui.AlarmUiModel;

import g1.k7_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListResultAction implements Function1 {
    public final List $challenges;
    public final CoroutineScope $scheduler;
    public final k7_2 $sheetState;
    public final AlarmViewModel $widget;
    public final AlarmUiModel $model;

    public ListResultAction(List list, CoroutineScope scheduler, k7_2 sheetState, AlarmViewModel alarmViewModel, AlarmUiModel alarmUiModel) {
        this.$challenges = list;
        this.$scheduler = scheduler;
        this.$sheetState = sheetState;
        this.$widget = alarmViewModel;
        this.$model = alarmUiModel;
    }

    @Override
    public final Object invoke(Object obj) {
        return ChallengeSelectionBottomSheetKt.buildBarcodeChallengeList(this.$challenges, this.$scheduler, this.$sheetState, this.$widget, this.$model, (f0.q0_2) obj);
    }
}
