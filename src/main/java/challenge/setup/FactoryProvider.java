/*
 * Holds an AlarmViewModel and, when called as a no-argument Kotlin function, returns the result of
 * TypingChallengeSelectionBottomSheetKt.clearChallengeStateEntry applied to it.
 */
package challenge.setup;

import alarm.AlarmViewModel;

import kotlin.jvm.functions.Function0;

public final class FactoryProvider implements Function0 {
    public final AlarmViewModel $widget;

    public FactoryProvider(AlarmViewModel alarmViewModel) {
        this.$widget = alarmViewModel;
    }

    @Override
    public final Object invoke() {
        return TypingChallengeSelectionBottomSheetKt.clearChallengeStateEntry(this.$widget);
    }
}
