/*
 * Stores one mascot call's modifier and flags so that the composer can run it again. Each run
 * calls MascotComposables.Mascot with those stored values.
 */
package app.ringtones;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of UnlockMascot: composes the mascot again with the caller's arguments. */
final class UnlockMascotUpdate implements Function2<j1.t_2, Integer, Unit> {
    private final Modifier modifier;
    private final int changed;
    private final int defaults;

    UnlockMascotUpdate(Modifier modifier, int changed, int defaults) {
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(j1.t_2 composer, Integer changedScope) {
        // The composer and changedScope are supplied at restart time, not stored with the call.
        return MascotComposables.Mascot(modifier, changed, defaults, composer, changedScope);
    }
}
