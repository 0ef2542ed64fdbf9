package app.bridge;

import pp.l_2;

public final class ResultMapper implements l_2 {
    @Override
    public final Object invoke(Object alarmCheck) {
        // Any argument that is not an AlarmChecks.AlarmCheck makes this cast throw
        // ClassCastException.
        return PermissionActionHelper.mapResult(((AlarmChecks.AlarmCheck) alarmCheck));
    }
}
