/*
 * Wraps a captured AlarmService as a one-argument Kotlin function that passes a fetched
 * AlarmEntity to AlarmService.onAlarmFetchedFor and returns its result.
 */
package alarm.internal;

import com.quanobex.moonworshipper.alarm.AlarmService;
import com.xo.pixels.alarm.data.entity.AlarmEntity;

import kotlin.jvm.functions.Function1;

public final class AlarmServiceHandler implements Function1 {
    public final AlarmService service;

    public AlarmServiceHandler(AlarmService service) {
        this.service = service;
    }

    @Override
    public final Object invoke(Object obj) {
        // The raw Function1 accepts any Object, so a non-AlarmEntity argument fails here at run
        // time.
        return AlarmService.onAlarmFetchedFor(service, (AlarmEntity) obj);
    }
}
