package app.dialogs;

import android.view.View;

import com.quanobex.moonworshipper.ui.dialogs.AlarmPermissionDialogActivity;

public final class AlarmPermissionOkListener implements View.OnClickListener {
   public final AlarmPermissionDialogActivity activity;

   public AlarmPermissionOkListener(AlarmPermissionDialogActivity activity) {
      this.activity = activity;
   }

   /**
    * Forwards to dispatchCancelClick with the captured activity; the listener itself does nothing
    * more.
    */
   @Override
   public final void onClick(View view) {
      AlarmPermissionDialogActivity.dispatchCancelClick(this.activity, view);
   }
}
