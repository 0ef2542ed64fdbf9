/*
 * Captures a BedtimeReminderActivity and a boxed Integer hour as a Kotlin no-argument function;
 * invoke passes both unchanged, including a null hour, to dismissAlarm and returns its result.
 */
package com.quanobex.moonworshipper.features.bedtime_reminder;

public final class BedtimeReminderSupplier implements kotlin.jvm.functions.Function0 {
    public final BedtimeReminderActivity activity;
    public final Integer hour;

    public BedtimeReminderSupplier(BedtimeReminderActivity activity, Integer hour) {
        this.activity = activity;
        this.hour = hour;
    }

    @Override
    public final Object invoke() {
        return BedtimeReminderActivity.AlarmSheetContent.AlarmSheet.AlarmSheetDismissContent.dismissAlarm(activity, hour);
    }
}
