package alarm.internal;

import com.quanobex.moonworshipper.alarm.AlarmService;

import pp.a_2;

public final class StopServiceNowSupplier implements a_2 {
    public final AlarmService service;

    public StopServiceNowSupplier(AlarmService service) {
        this.service = service;
    }

    /**
     * Defers stopServiceNowFor until invoke, bound to the service given at construction.
     */
    @Override
    public final Object invoke() {
        return AlarmService.stopServiceNowFor(service);
    }
}
