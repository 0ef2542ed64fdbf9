/*
 * RecyclerView for alarms that creates its layout manager and adapter on first use and afterwards
 * passes new lists to the existing adapter.
 */
package com.quanobex.moonworshipper.main.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.quanobex.moonworshipper.database.model.Alarm;

import java.util.List;

public class AlarmRecyclerView extends RecyclerView {

    public AlarmRecyclerView(Context context) {
        super(context);
    }

    public AlarmRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlarmAdapter getAlarmAdapter() {
        // The cast fails if an adapter of another type was set; it returns null before the first
        // showAlarms call.
        return (AlarmAdapter) getAdapter();
    }

    /**
     * The first call installs an AlarmLayoutManager and a new AlarmAdapter; later calls reuse both
     * and hand the list to updateAlarms. In every case, actions.onAlarmUpdated receives the list
     * size, for example 0 for an empty list.
     */
    public void showAlarms(List<Alarm> alarms, AlarmViewHolder.AlarmViewHolderActions actions) {
        if (this.getLayoutManager() == null) {
            this.setLayoutManager(new AlarmLayoutManager(getContext()));
        }

        if (this.getAlarmAdapter() == null) {
            this.setAdapter(new AlarmAdapter(getContext(), alarms, actions));
        } else {
            this.getAlarmAdapter().updateAlarms(alarms);
        }

        actions.onAlarmUpdated(alarms.size());
    }
}
