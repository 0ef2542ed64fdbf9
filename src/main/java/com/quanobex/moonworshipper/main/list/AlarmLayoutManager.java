/*
 * LinearLayoutManager subclass used by AlarmRecyclerView. Its three constructors pass their
 * arguments to the parent unchanged, and it overrides b to return true.
 */
package com.quanobex.moonworshipper.main.list;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

public class AlarmLayoutManager extends LinearLayoutManager {

    public AlarmLayoutManager(Context context) {
        super(context);
    }

    public AlarmLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public AlarmLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean b() {
        return true;
    }
}
