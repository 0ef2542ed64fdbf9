/*
 * A two-argument Kotlin function that forwards the captured AlarmUiModel and int, then its own
 * arguments cast to j1.t_2 and Integer, to
 * ChallengeSelectionBottomSheetKt.alarmChallengeSheetWithParams.
 */
package challenge.setup;

import app.alarm.ui.AlarmUiModel;

import kotlin.jvm.functions.Function2;

public final class PairInvoker implements Function2 {
    public final AlarmUiModel $model;
    public final int $changed;

    public PairInvoker(AlarmUiModel alarmUiModel, int changed) {
        this.$model = alarmUiModel;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ChallengeSelectionBottomSheetKt.alarmChallengeSheetWithParams(this.$model, this.$changed, (j1.t_2) obj, (Integer) obj2);
    }
}
