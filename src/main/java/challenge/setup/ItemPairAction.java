/*
 * A two-argument Kotlin function that calls
 * TypingChallengeSelectionBottomSheetKt.showTypingChallengeSelectionBottomSheet with the captured
 * typing puzzle model and int, followed by its own arguments cast to j1.t_2 and Integer.
 */
package challenge.setup;

import alarm.AddTypingPuzzleModel;

import kotlin.jvm.functions.Function2;

public final class ItemPairAction implements Function2 {
    public final AddTypingPuzzleModel $viewModel;
    public final int $changed;

    public ItemPairAction(AddTypingPuzzleModel addTypingPuzzleModel, int changed) {
        this.$viewModel = addTypingPuzzleModel;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return TypingChallengeSelectionBottomSheetKt.showTypingChallengeSelectionBottomSheet(this.$viewModel, this.$changed, (j1.t_2) obj, (Integer) obj2);
    }
}
