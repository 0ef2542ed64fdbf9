package alarm.internal;

import com.quanobex.moonworshipper.alarm.AlarmService;

import pp.a_2;

public final class CompleteAlarmSupplier implements a_2 {
    public final AlarmService service;
    public final boolean completed;

    public CompleteAlarmSupplier(AlarmService service, boolean completed) {
        this.service = service;
        this.completed = completed;
    }

    /**
     * The completed flag is fixed at construction and passed unchanged to completeAlarmFor on each
     * invoke.
     */
    @Override
    public final Object invoke() {
        return AlarmService.completeAlarmFor(service, completed);
    }
}
