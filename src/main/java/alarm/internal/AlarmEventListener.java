/*
 * Adapts an AsyncPreferenceStore callback so that a loaded preference goes to
 * AlarmService.onOriginalStartTimeFor for the service captured at construction.
 */
package alarm.internal;

import app.alarm.prefs.ActionCounterValue;
import app.preferences.AsyncPreferenceStore;
import app.preferences.Preference2;

import com.quanobex.moonworshipper.alarm.AlarmService;

public final class AlarmEventListener implements AsyncPreferenceStore.PreferenceCallback {
    public final AlarmService service;

    public AlarmEventListener(AlarmService service) {
        this.service = service;
    }

    @Override
    public final void onPreferenceLoaded(Preference2 p) {
        // Any Preference2 that is not an ActionCounterValue makes this cast throw
        // ClassCastException.
        AlarmService.onOriginalStartTimeFor(service, (ActionCounterValue) p);
    }
}
