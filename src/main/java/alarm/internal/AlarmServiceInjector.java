/*
 * Declares the one callback that injects dependencies into an AlarmService.
 */
package alarm.internal;

import com.quanobex.moonworshipper.alarm.AlarmService;

public interface AlarmServiceInjector {
    void inject(AlarmService service);
}
