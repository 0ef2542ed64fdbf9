/*
 * Zero-argument Kotlin function that calls AlarmService.stopServiceNowFor on the captured service
 * and returns that call's result to the caller.
 */
package alarm.internal;

import com.quanobex.moonworshipper.alarm.AlarmService;

import kotlin.jvm.functions.Function0;

public final class StopServiceNowSupplier implements Function0 {
    public final AlarmService service;

    public StopServiceNowSupplier(AlarmService service) {
        this.service = service;
    }

    @Override
    public final Object invoke() {
        return AlarmService.stopServiceNowFor(service);
    }
}
