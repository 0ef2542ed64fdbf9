/*
 * Zero-argument Kotlin function that calls AlarmService.completeAlarmFor with the captured service
 * and flag, and returns that call's result.
 */
package alarm.internal;

import com.quanobex.moonworshipper.alarm.AlarmService;

import kotlin.jvm.functions.Function0;

public final class CompleteAlarmSupplier implements Function0 {
    public final AlarmService service;
    public final boolean completed;

    public CompleteAlarmSupplier(AlarmService service, boolean completed) {
        this.service = service;
        // The flag is fixed at construction, so repeated invokes all pass the same value.
        this.completed = completed;
    }

    @Override
    public final Object invoke() {
        return AlarmService.completeAlarmFor(service, completed);
    }
}
