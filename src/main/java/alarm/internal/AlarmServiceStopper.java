/*
 * Runnable that calls AlarmService.stopKlaxonFor on the captured service, so that stopping can be
 * scheduled instead of done inline.
 */
package alarm.internal;

import com.quanobex.moonworshipper.alarm.AlarmService;

public final class AlarmServiceStopper implements Runnable {
    public final AlarmService service;

    public AlarmServiceStopper(AlarmService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        AlarmService.stopKlaxonFor(service);
    }
}
