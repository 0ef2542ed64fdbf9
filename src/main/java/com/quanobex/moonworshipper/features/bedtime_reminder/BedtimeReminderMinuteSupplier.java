/*
 * Captures a BedtimeReminderActivity and a boxed Integer minute as a Kotlin no-argument function;
 * invoke passes both unchanged, including a null minute, to onDismissAlarm and returns its result.
 */
package com.quanobex.moonworshipper.features.bedtime_reminder;

public final class BedtimeReminderMinuteSupplier implements kotlin.jvm.functions.Function0 {
    public final BedtimeReminderActivity activity;
    public final Integer minute;

    public BedtimeReminderMinuteSupplier(BedtimeReminderActivity activity, Integer minute) {
        this.activity = activity;
        this.minute = minute;
    }

    @Override
    public final Object invoke() {
        return BedtimeReminderActivity.AlarmSheetContent.AlarmSheet.AlarmSheetBodyContent.onDismissAlarm(activity, minute);
    }
}
