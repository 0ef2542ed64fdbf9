package alarm.internal;

import com.quanobex.moonworshipper.alarm.AlarmService;

import pp.a_2;

public final class BeginAlarmSessionSupplier implements a_2 {
    public final AlarmService service;
    public final boolean started;

    public BeginAlarmSessionSupplier(AlarmService service, boolean started) {
        this.service = service;
        this.started = started;
    }

    /**
     * The started flag is fixed at construction and passed unchanged to beginAlarmSessionFor on
     * each invoke.
     */
    @Override
    public final Object invoke() {
        return AlarmService.beginAlarmSessionFor(service, started);
    }
}
