/*
 * Sets the holder's mAlarmView to what Utils.a returns for the source view and R.id.alarmView,
 * typed as AlarmListItemView. unbind clears that field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.quanobex.moonworshipper.ui.main.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanobex.moonworshipper.R;

public class AlarmListViewHolder_ViewBinding implements Unbinder {
    private AlarmListViewHolder target;

    public AlarmListViewHolder_ViewBinding(AlarmListViewHolder target, View source) {
        this.target = target;

        target.mAlarmView = Utils.a(source, R.id.alarmView, "field 'mAlarmView'", AlarmListItemView.class);
    }

    @Override
    public void unbind() {
        AlarmListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAlarmView = null;
    }
}
