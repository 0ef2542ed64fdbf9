/*
 * Two-argument callback capturing a c6_2 value, an AlarmUiState and flags; each call passes them
 * with the cast t_2 and Integer arguments to FlavoredProviderKt.customAlarmComposable. Note that
 * the constructor takes uiState before changedFlags.
 */
package alarm.ads;

import app.alarm.ui.AlarmUiState;

import j1.c6_2;
import j1.t_2;

import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda implements Function2 {
    public final c6_2 themeState;
    public final int changedFlags;
    public final AlarmUiState uiState;

    public ThemedContentLambda(c6_2 themeState, AlarmUiState uiState, int changedFlags) {
        this.themeState = themeState;
        this.changedFlags = changedFlags;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return FlavoredProviderKt.customAlarmComposable(themeState, uiState, changedFlags, (t_2) p0, (Integer) p1);
    }
}
