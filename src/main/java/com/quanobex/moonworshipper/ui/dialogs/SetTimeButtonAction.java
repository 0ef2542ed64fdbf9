/*
 * Function0 bound to a WakeyTimePickerActivity; each invoke calls
 * SetTimeButton.SetTimeActions.onClick with that activity and returns its result.
 */
package com.quanobex.moonworshipper.ui.dialogs;

public final class SetTimeButtonAction implements kotlin.jvm.functions.Function0 {
    public final WakeyTimePickerActivity activity;

    public SetTimeButtonAction(WakeyTimePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return WakeyTimePickerActivity.SetTimeButton.SetTimeActions.onClick(activity);
    }
}
