package app.dialogs;

import android.view.View;

import com.quanobex.moonworshipper.ui.dialogs.AnalyticsDialogActivity;

public final class AnalyticsClickListener implements View.OnClickListener {
   public final AnalyticsDialogActivity activity;

   public AnalyticsClickListener(AnalyticsDialogActivity activity) {
      this.activity = activity;
   }

   /**
    * Forwards to dispatchAcceptClick with the captured activity and the clicked view.
    */
   @Override
   public final void onClick(View view) {
      AnalyticsDialogActivity.dispatchAcceptClick(this.activity, view);
   }
}
