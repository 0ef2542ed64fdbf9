/*
 * Implements u_2 by forwarding each object passed to a(Object), with the stored Function1, to
 * AlarmDialogsKt.showSelectedDateRange$lambda$3$lambda$0; it returns nothing.
 */
package app.alarm.ui;

import com.google.android.material.datepicker.u_2;

import kotlin.jvm.functions.Function1;

public final class AlarmListDatePickerLambda implements u_2 {
    public final Function1 onSelected;

    public AlarmListDatePickerLambda(Function1 function1) {
        this.onSelected = function1;
    }

    @Override
    public final void a(Object obj) {
        AlarmDialogsKt.showSelectedDateRange$lambda$3$lambda$0(this.onSelected, obj);
    }
}
