/*
 * Captures a list view model and an Android Context at construction, and each no-argument invoke
 * passes both to AlarmExpandedDetailsBottomSheetKt.attachContext.
 */
package app.alarm.ui;

import android.content.Context;

import app.alarm8.AlarmListViewModel;

import kotlin.jvm.functions.Function0;

public final class AttachContextAction implements Function0 {
    public final AlarmListViewModel source;
    /**
     * The Context stays referenced for as long as this action object is reachable.
     */
    public final Context context;

    public AttachContextAction(AlarmListViewModel m, Context context) {
        this.source = m;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return AlarmExpandedDetailsBottomSheetKt.attachContext(source, context);
    }
}
