/*
 * Click listener that sends every click to SnoozeCounterDialogActivity.openSubscriptionOnClick,
 * passing the activity captured at construction and the clicked view; it holds nothing else.
 */
package app.dialogs;

import android.view.View;

import com.quanobex.moonworshipper.ui.dialogs.SnoozeCounterDialogActivity;

public final class SnoozeClickListener implements View.OnClickListener {
   public final SnoozeCounterDialogActivity activity;

   public SnoozeClickListener(SnoozeCounterDialogActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      SnoozeCounterDialogActivity.openSubscriptionOnClick(this.activity, view);
   }
}
