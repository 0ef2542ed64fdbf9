/*
 * A one-argument Kotlin function that casts its argument to Float and passes it, together with the
 * captured j2_2 store, to TapCounterChallengeSetupKt.onTapCountChanged.
 */
package challenge.setup;

import j1.j2_2;

import kotlin.jvm.functions.Function1;

public final class FloatValueAction implements Function1 {
    public final j2_2 $store;

    public FloatValueAction(j2_2 store) {
        this.$store = store;
    }

    @Override
    public final Object invoke(Object obj) {
        return TapCounterChallengeSetupKt.onTapCountChanged(this.$store, (Float) obj);
    }
}
