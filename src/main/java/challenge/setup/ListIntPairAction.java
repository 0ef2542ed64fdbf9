/*
 * Presents ChallengeSelectionBottomSheetKt.barcodeChallengeListWithParams as a two-argument Kotlin
 * function, supplying the captured sheet state, challenge list, UI model and int before the call's
 * own two arguments.
 */
package challenge.setup;

import g1.k7_2;

import java.util.List;

import app.alarm.ui.AlarmUiModel;

import kotlin.jvm.functions.Function2;

public final class ListIntPairAction implements Function2 {
    public final k7_2 $sheetState;
    public final List $challenges;
    public final AlarmUiModel $model;
    public final int $changed;

    public ListIntPairAction(k7_2 sheetState, List list, AlarmUiModel alarmUiModel, int changed) {
        this.$sheetState = sheetState;
        this.$challenges = list;
        this.$model = alarmUiModel;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // An argument of the wrong type, anything other than a j1.t_2 followed by an Integer,
        // fails at these casts with ClassCastException.
        return ChallengeSelectionBottomSheetKt.barcodeChallengeListWithParams(this.$sheetState, this.$challenges, this.$model, this.$changed, (j1.t_2) obj, (Integer) obj2);
    }
}
