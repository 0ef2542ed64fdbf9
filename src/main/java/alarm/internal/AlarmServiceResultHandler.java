/*
 * Wraps a captured AlarmService as a one-argument Kotlin function that forwards a loaded
 * ConfigResult to AlarmService.onConfigLoadedFor.
 */
package alarm.internal;

import app.alarm2.ConfigResult;

import com.quanobex.moonworshipper.alarm.AlarmService;

import kotlin.jvm.functions.Function1;

public final class AlarmServiceResultHandler implements Function1 {
    public final AlarmService service;

    public AlarmServiceResultHandler(AlarmService service) {
        this.service = service;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if the argument is not a ConfigResult.
        return AlarmService.onConfigLoadedFor(service, (ConfigResult) obj);
    }
}
