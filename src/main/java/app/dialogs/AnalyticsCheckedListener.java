/*
 * Checked-change listener that forwards each toggle of a CompoundButton, with the button and its
 * new checked value, to AnalyticsDialogActivity.dispatchToggleChanged along with the captured
 * activity; it holds no other state.
 */
package app.dialogs;

import android.widget.CompoundButton;

import com.quanobex.moonworshipper.ui.dialogs.AnalyticsDialogActivity;

public final class AnalyticsCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final AnalyticsDialogActivity activity;

   public AnalyticsCheckedListener(AnalyticsDialogActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      AnalyticsDialogActivity.dispatchToggleChanged(this.activity, button, isChecked);
   }
}
