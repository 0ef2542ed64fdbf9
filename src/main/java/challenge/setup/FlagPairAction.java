/*
 * Adapts ChallengeSelectionBottomSheetKt.challengeItemRowWithParams to a two-argument Kotlin
 * function, passing the four values captured at construction first and the two call arguments
 * after them.
 */
package challenge.setup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlagPairAction implements Function2 {
    public final PuzzleSelectionModel $challenge;
    public final boolean $isOpen;
    public final Function1 $callback;
    public final int $changed;

    public FlagPairAction(PuzzleSelectionModel puzzleSelectionModel, boolean z, Function1 function1, int changed) {
        this.$challenge = puzzleSelectionModel;
        this.$isOpen = z;
        this.$callback = function1;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException unless the first argument is a j1.t_2 and the second
        // an Integer.
        return ChallengeSelectionBottomSheetKt.challengeItemRowWithParams(this.$challenge, this.$isOpen, this.$callback, this.$changed, (j1.t_2) obj, (Integer) obj2);
    }
}
