/*
 * Zero-argument Kotlin function that calls AlarmService.stopSelfFor on the captured service and
 * returns that call's result.
 */
package alarm.internal;

import com.quanobex.moonworshipper.alarm.AlarmService;

import kotlin.jvm.functions.Function0;

public final class StopSelfSupplier implements Function0 {
    public final AlarmService service;

    public StopSelfSupplier(AlarmService service) {
        this.service = service;
    }

    @Override
    public final Object invoke() {
        return AlarmService.stopSelfFor(service);
    }
}
