/*
 * Captures nine objects and, when invoked as a no-argument Kotlin function, passes them in the
 * same order to CaptchaChallengeSettingsBottomSheetKt.onSubmitCaptchaSettings and returns its
 * result. Every field is final and set once in the constructor, so each invocation reuses the same
 * references instead of reading fresh state.
 */
package challenge.setup;

import android.content.Context;

import com.quanobex.moonworshipper.App;

import g1.k7_2;

import j1.j2_2;
import j1.m2_2;

import alarm.AlarmViewModel;
import alarm.CaptchaChallengeModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

public final class AppComponentFactory implements Function0 {
    public final App $app;
    public final Context $context;
    public final j2_2 $repository;
    public final CoroutineScope $scheduler;
    public final k7_2 $sheetState;
    public final j2_2 $store;
    public final CaptchaChallengeModel $viewModel;
    public final AlarmViewModel $widget;
    public final m2_2 $valueState;

    /**
     * invoke forwards these arguments in this same order; repository and store share the type
     * j2_2, so swapping them at a call site still compiles.
     */
    public AppComponentFactory(App app, Context context, AlarmViewModel alarmViewModel, CaptchaChallengeModel captchaChallengeModel, CoroutineScope scheduler, j2_2 repository, j2_2 store, m2_2 valueState, k7_2 sheetState) {
        this.$app = app;
        this.$context = context;
        this.$widget = alarmViewModel;
        this.$viewModel = captchaChallengeModel;
        this.$scheduler = scheduler;
        this.$repository = repository;
        this.$store = store;
        this.$valueState = valueState;
        this.$sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        return CaptchaChallengeSettingsBottomSheetKt.onSubmitCaptchaSettings(this.$app, this.$context, this.$widget, this.$viewModel, this.$scheduler, this.$repository, this.$store, this.$valueState, this.$sheetState);
    }
}
