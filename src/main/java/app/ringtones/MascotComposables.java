/*
 * Draws the moon_premium drawable through g1_2.c. Mascot delegates through mascotImpl to
 * UnlockMascot, which works out change bits, then either draws or calls composer2.M(). When
 * composer2.l() is non-null, UnlockMascot registers an UnlockMascotUpdate with changed and
 * defaults as received.
 */
package app.ringtones;

import androidx.compose.ui.Modifier;

import com.quanobex.moonworshipper.R;

import j1.r4_2;
import j1.v3_2;

import x.g1_2;

public abstract class MascotComposables {
    public static kotlin.Unit Mascot(Modifier modifier, int changed, int defaults, j1.t_2 composer, int changedScope) {
        return mascotImpl(modifier, changed, defaults, composer, changedScope);
    }

    public static final void UnlockMascot(Modifier modifier, j1.t_2 composer, final int changed, final int defaults) {
        int i;
        j1.t_2 composer2 = composer.i(-668538665);
        int changed2 = changed;
        // When defaults has bit value 1 set, the modifier is defaulted and changed2 gains 6.
        // Otherwise, if changed holds neither 4 nor 2, composer2.U(modifier) picks 4 or 2.
        if ((defaults & 1) != 0) {
            changed2 |= 6;
        } else if ((changed & 6) == 0) {
            if (composer2.U(modifier)) {
                i = 4;
            } else {
                i = 2;
            }
            changed2 |= i;
        }
        // Example: a changed2 of 6 gives 6 & 3 = 2, so the body is skipped only when composer2.j()
        // returns true.
        if ((changed2 & 3) != 2 || !composer2.j()) {
            if ((defaults & 1) != 0) {
                modifier = Modifier.Companion;
            }
            if (j1.e0_2.j()) {
                j1.e0_2.n(-668538665, changed2, -1, "com.quanobex.moonworshipper.ui.ringtones.AdRingtoneUnlockMascot (AdRingtoneUnlockMascot.kt:9)");
            }
            // Shifting changed2 left by 6 and masking with 896 moves its modifier bits up; for
            // example, 4 becomes 256.
            g1_2.c(c3.d_2.c(R.drawable.moon_premium, composer2, 6), null, modifier, null, null, 0.0f, null, composer2, j2.b_2.g | 48 | ((changed2 << 6) & 896), 120);
            if (j1.e0_2.j()) {
                j1.e0_2.m();
            }
        } else {
            composer2.M();
        }
        r4_2 l = composer2.l();
        if (l != null) {
            l.a(new UnlockMascotUpdate(modifier, changed, defaults));
        }
    }

    private static final kotlin.Unit mascotImpl(Modifier modifier, int changed, int defaults, j1.t_2 composer, int changedScope) {
        UnlockMascot(modifier, composer, v3_2.a(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
