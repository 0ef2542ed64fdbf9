package alarm.internal;

import com.quanobex.moonworshipper.alarm.BaseAlarmActivity;

import kotlin.jvm.functions.Function0;

public final class AlarmStateSupplier implements Function0 {
    public final BaseAlarmActivity controller;

    public AlarmStateSupplier(BaseAlarmActivity controller) {
        this.controller = controller;
    }

    /**
     * Each invoke calls createTypingChallenge again; nothing is cached in this supplier.
     */
    @Override
    public final Object invoke() {
        return BaseAlarmActivity.createTypingChallenge(controller);
    }
}
