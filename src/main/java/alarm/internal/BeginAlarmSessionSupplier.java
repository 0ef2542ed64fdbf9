/*
 * Zero-argument Kotlin function that calls AlarmService.beginAlarmSessionFor with the captured
 * service and flag, and returns that call's result.
 */
package alarm.internal;

import com.quanobex.moonworshipper.alarm.AlarmService;

import kotlin.jvm.functions.Function0;

public final class BeginAlarmSessionSupplier implements Function0 {
    public final AlarmService service;
    public final boolean started;

    public BeginAlarmSessionSupplier(AlarmService service, boolean started) {
        this.service = service;
        // The flag is captured once, so every invoke passes the same value even if the caller's
        // state has changed since.
        this.started = started;
    }

    @Override
    public final Object invoke() {
        return AlarmService.beginAlarmSessionFor(service, started);
    }
}
