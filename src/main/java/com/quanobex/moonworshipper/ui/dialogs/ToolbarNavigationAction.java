/*
 * Function0 holding a WakeyTimePickerActivity and calling Toolbar.ToolbarActions.onNavigationClick
 * with it on each invoke, returning that result.
 */
package com.quanobex.moonworshipper.ui.dialogs;

public final class ToolbarNavigationAction implements kotlin.jvm.functions.Function0 {
    public final WakeyTimePickerActivity activity;

    public ToolbarNavigationAction(WakeyTimePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return WakeyTimePickerActivity.Toolbar.ToolbarActions.onNavigationClick(activity);
    }
}
