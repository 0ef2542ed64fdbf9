/*
 * Bundles seven objects and, as a no-argument Kotlin function, forwards them to
 * TapCounterChallengeSetupKt.startChallenge and returns its result. Every field is final and set
 * once in the constructor, so repeated invocations reuse the same captured references.
 */
package challenge.setup;

import android.content.Context;

import com.quanobex.moonworshipper.App;

import alarm.AlarmViewModel;
import alarm.SetTapPuzzleModel;

import kotlinx.coroutines.CoroutineScope;

import g1.k7_2;

import j1.j2_2;

import kotlin.jvm.functions.Function0;

public final class ContextProvider implements Function0 {
    public final App $app;
    public final Context $context;
    public final AlarmViewModel $widget;
    public final SetTapPuzzleModel $viewModel;
    public final CoroutineScope $scheduler;
    public final j2_2 $store;
    public final k7_2 $sheetState;

    /**
     * invoke passes these on in exactly this order, with the sheet state last here and last in the
     * startChallenge call.
     */
    public ContextProvider(App app, Context context, AlarmViewModel alarmViewModel, SetTapPuzzleModel setTapPuzzleModel, CoroutineScope scheduler, j2_2 store, k7_2 sheetState) {
        this.$app = app;
        this.$context = context;
        this.$widget = alarmViewModel;
        this.$viewModel = setTapPuzzleModel;
        this.$scheduler = scheduler;
        this.$store = store;
        this.$sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        return TapCounterChallengeSetupKt.startChallenge(this.$app, this.$context, this.$widget, this.$viewModel, this.$scheduler, this.$store, this.$sheetState);
    }
}
