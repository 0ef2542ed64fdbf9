/*
 * Function0 holding a WakeyTimePickerActivity and calling Toolbar.ToolbarActions.onActionClick
 * with it on each invoke, returning that result.
 */
package com.quanobex.moonworshipper.ui.dialogs;

public final class ToolbarAction implements kotlin.jvm.functions.Function0 {
    public final WakeyTimePickerActivity activity;

    public ToolbarAction(WakeyTimePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return WakeyTimePickerActivity.Toolbar.ToolbarActions.onActionClick(activity);
    }
}
