package alarm.internal;

import com.quanobex.moonworshipper.alarm.BaseAlarmActivity;

import pp.a_2;

public final class AlarmStateSupplier implements a_2 {
    public final BaseAlarmActivity controller;

    public AlarmStateSupplier(BaseAlarmActivity controller) {
        this.controller = controller;
    }

    /**
     * Each invoke calls provideAlarmState again; nothing is cached in this supplier.
     */
    @Override
    public final Object invoke() {
        return BaseAlarmActivity.provideAlarmState(controller);
    }
}
