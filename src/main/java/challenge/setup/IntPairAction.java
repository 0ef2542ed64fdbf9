/*
 * Turns TapCounterChallengeSetupKt.showTapCounterSetup into a two-argument Kotlin function: the
 * captured sheet state, tap puzzle model and int go first, followed by the incoming arguments cast
 * to j1.t_2 and Integer.
 */
package challenge.setup;

import alarm.SetTapPuzzleModel;

import g1.k7_2;

import kotlin.jvm.functions.Function2;

public final class IntPairAction implements Function2 {
    public final k7_2 $sheetState;
    public final SetTapPuzzleModel $viewModel;
    public final int $changed;

    public IntPairAction(k7_2 sheetState, SetTapPuzzleModel setTapPuzzleModel, int changed) {
        this.$sheetState = sheetState;
        this.$viewModel = setTapPuzzleModel;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return TapCounterChallengeSetupKt.showTapCounterSetup(this.$sheetState, this.$viewModel, this.$changed, (j1.t_2) obj, (Integer) obj2);
    }
}
