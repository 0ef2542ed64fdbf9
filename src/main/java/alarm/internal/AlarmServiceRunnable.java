/*
 * Binds an AlarmService and a PersonalityType into a Runnable, so that
 * AlarmService.startInactionMonitoringFor can be called later rather than at construction.
 */
package alarm.internal;

import app.personality.PersonalityType;

import com.quanobex.moonworshipper.alarm.AlarmService;

public final class AlarmServiceRunnable implements Runnable {
    public final AlarmService service;
    public final PersonalityType personality;

    public AlarmServiceRunnable(AlarmService service, PersonalityType personality) {
        this.service = service;
        // Both values are fixed when the object is built, so every run uses this personality, not
        // one read at run time.
        this.personality = personality;
    }

    @Override
    public final void run() {
        AlarmService.startInactionMonitoringFor(service, personality);
    }
}
