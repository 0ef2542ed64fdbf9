/*
 * Hosts the alarm list and creates its layout manager and AlarmListAdapter on the first setAlarms
 * call, then reuses that adapter. Preference changes are either pushed into the adapter or force a
 * rebuild through reloadAlarms. A rebuild detaches the adapter and calls setAlarms again with the
 * adapter's current alarms. Refresh, reload and preference calls do nothing until setAlarms has
 * created an adapter.
 */
package com.quanobex.moonworshipper.ui.main.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.quanobex.moonworshipper.common.filter.AlarmFilter;
import com.quanobex.moonworshipper.persistence.database.room.entity.Alarm;
import com.quanobex.moonworshipper.ui.main.MainPrefs;
import com.quanobex.moonworshipper.ui.main.list.actions.AlarmActions;
import com.quanobex.moonworshipper.ui.main.viewmodel.MainScreen;

import java.util.List;

public class AlarmListRecyclerView extends RecyclerView {

    public AlarmListRecyclerView(Context context) {
        super(context);
    }

    public AlarmListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlarmListAdapter getAlarmAdapter() {
        return (AlarmListAdapter) getAdapter();
    }

    /**
     * Returns Set when a new adapter was built and Updated when the existing one received the
     * list, so callers can tell a first load from a later refresh.
     */
    public AdapterChange.ChangeType setAlarms(List<? extends Alarm> alarms, final AlarmListViewHolder.ItemListener listener,
                                              AlarmActions alarmActions, AlarmFilter alarmFilter) {

        if (getLayoutManager() == null) setLayoutManager(new AlarmListLayoutManager(getContext()));

        AdapterChange.ChangeType changeType;

        if (getAlarmAdapter() == null) {

            AlarmListAdapter alarmListAdapter = new AlarmListAdapter(getContext(), alarms, listener, alarmActions, alarmFilter);
            setAdapter(alarmListAdapter);
            changeType = AdapterChange.ChangeType.Set;

        } else {
            // The listener and actions arguments go unused on this path, because the existing
            // adapter keeps the ones it was built with.
            getAlarmAdapter().updateAlarms(alarms, false, alarmFilter);
            changeType = AdapterChange.ChangeType.Updated;
        }

        return changeType;
    }

    public void setPrefs(MainPrefs prefs) {
        // When a reload is needed, prefs also serves as the AlarmFilter for the rebuilt adapter.
        if (getAlarmAdapter() == null) return;
        // Some preference changes need the adapter to be rebuilt from scratch
        if (prefs.requiresReload()) reloadAlarms(getAlarmAdapter().getAlarmActions(), prefs);
        else getAlarmAdapter().setPrefs(prefs);
    }

    public void refreshAlarms() {
        if (getAlarmAdapter() != null) {
            getAlarmAdapter().refresh();
        }
    }

    public void reloadAlarms(AlarmActions alarmActions, AlarmFilter alarmFilter) {

        if (getAdapter() == null) return;

        List<Alarm> updatedAlarms = getAlarmAdapter().getAlarms();
        // Clearing the adapter first makes setAlarms take its creation branch, so the new adapter
        // is built with the given filter and actions.
        setAdapter(null);
        setAlarms(updatedAlarms, alarmActions.getItemListener(), alarmActions, alarmFilter);
    }

    /**
     * The list is GONE on every other screen, so it takes no layout space there.
     */
    public void setState(MainScreen screen) {
        setVisibility(screen == MainScreen.Alarms ? VISIBLE : GONE);
    }



    /**
     * Only holds the ChangeType enum that setAlarms returns.
     */
    public interface AdapterChange {
        enum ChangeType {Set, Updated}
    }
}
