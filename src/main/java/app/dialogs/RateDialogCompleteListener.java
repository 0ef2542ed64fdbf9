/*
 * Task completion listener that passes the finished Task, whether it succeeded or failed, to
 * RateDialogActivity.reviewFlowCompleteHandler together with the activity captured at
 * construction; it keeps no other state.
 */
package app.dialogs;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.quanobex.moonworshipper.ui.dialogs.RateDialogActivity;

public final class RateDialogCompleteListener implements OnCompleteListener {
   public final RateDialogActivity activity;

   public RateDialogCompleteListener(RateDialogActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onComplete(Task task) {
      RateDialogActivity.reviewFlowCompleteHandler(this.activity, task);
   }
}
