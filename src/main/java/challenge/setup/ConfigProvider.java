/*
 * Binds an AlarmViewModel, so invoking this no-argument Kotlin function calls
 * ChallengeSelectionBottomSheetKt.dismissChallengeSelection with it and returns that result.
 */
package challenge.setup;

import alarm.AlarmViewModel;

import kotlin.jvm.functions.Function0;

public final class ConfigProvider implements Function0 {
    public final AlarmViewModel $widget;

    public ConfigProvider(AlarmViewModel alarmViewModel) {
        this.$widget = alarmViewModel;
    }

    @Override
    public final Object invoke() {
        return ChallengeSelectionBottomSheetKt.dismissChallengeSelection(this.$widget);
    }
}
