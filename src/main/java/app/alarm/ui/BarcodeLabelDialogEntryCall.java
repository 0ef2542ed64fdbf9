/*
 * Stores two ints and forwards them, in constructor order, with the Composer and Integer change
 * value to AlarmDialogsKt.specificBarcodeLabelDialogEntry on each invoke.
 */
package app.alarm.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class BarcodeLabelDialogEntryCall implements Function2 {
    public final int isTodayValue;
    public final int dayCount;

    /**
     * The first argument becomes isTodayValue and the second dayCount, so swapping them swaps what
     * the entry call receives.
     */
    public BarcodeLabelDialogEntryCall(int todayDisabled, int dayName) {
        isTodayValue = todayDisabled;
        dayCount = dayName;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return AlarmDialogsKt.specificBarcodeLabelDialogEntry(isTodayValue, dayCount, (Composer) composer, (Integer) changed);
    }
}
