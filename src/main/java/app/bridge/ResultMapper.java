/*
 * Casts its single argument to AlarmChecks.AlarmCheck and returns whatever
 * PermissionActionHelper.mapResult produces for it.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;

public final class ResultMapper implements Function1 {
    @Override
    public final Object invoke(Object alarmCheck) {
        return PermissionActionHelper.mapResult(((AlarmChecks.AlarmCheck) alarmCheck));
    }
}
