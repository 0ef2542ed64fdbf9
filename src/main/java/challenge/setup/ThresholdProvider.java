/*
 * A no-argument Kotlin function that passes the captured callback and puzzle selection model, in
 * that order, to ChallengeSelectionBottomSheetKt.invokeOptionCallback and returns whatever that
 * call yields.
 */
package challenge.setup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThresholdProvider implements Function0 {
    public final Function1 $callback;
    public final PuzzleSelectionModel $challenge;

    public ThresholdProvider(Function1 function1, PuzzleSelectionModel puzzleSelectionModel) {
        this.$callback = function1;
        this.$challenge = puzzleSelectionModel;
    }

    @Override
    public final Object invoke() {
        return ChallengeSelectionBottomSheetKt.invokeOptionCallback(this.$callback, this.$challenge);
    }
}
