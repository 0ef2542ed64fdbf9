package app.dialogs;

import android.view.View;

import com.quanobex.moonworshipper.ui.dialogs.AlarmPermissionDialogActivity;

public final class AlarmPermissionClickListener implements View.OnClickListener {
   public final AlarmPermissionDialogActivity activity;

   public AlarmPermissionClickListener(AlarmPermissionDialogActivity activity) {
      this.activity = activity;
   }

   /**
    * Forwards to dispatchNegativeClick with the captured activity; the listener itself does nothing
    * more.
    */
   @Override
   public final void onClick(View view) {
      AlarmPermissionDialogActivity.dispatchNegativeClick(this.activity, view);
   }
}
