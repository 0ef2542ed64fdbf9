/*
 * Alarm-list LinearLayoutManager whose only change is that b() always returns true; both
 * constructors pass their arguments straight to the parent.
 */
package com.quanobex.moonworshipper.ui.main.list;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

public class AlarmListLayoutManager extends LinearLayoutManager {

    public AlarmListLayoutManager(Context context) {
        super(context);
    }

    public AlarmListLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Returns true unconditionally, whatever the list's state.
     */
    @Override
    public boolean b() {
        return true;
    }
}
