/*
 * Read access to stored alarms as raw Lists, plus a check that takes a DispatchProvider.
 */
package app.repo;

import app.analytics2.DispatchProvider;

import java.util.List;

public interface AlarmRepository {
    List getAlarms();
    List getActiveAlarms();
    boolean hasAlarm(DispatchProvider dispatch);
}
