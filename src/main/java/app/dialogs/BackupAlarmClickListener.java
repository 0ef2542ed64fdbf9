package app.dialogs;

import android.view.View;

import com.quanobex.moonworshipper.ui.dialogs.BackupAlarmDialogActivity;

public final class BackupAlarmClickListener implements View.OnClickListener {
   public final BackupAlarmDialogActivity activity;

   public BackupAlarmClickListener(BackupAlarmDialogActivity activity) {
      this.activity = activity;
   }

   /**
    * Forwards to dispatchBackupClick with the captured activity and the clicked view.
    */
   @Override
   public final void onClick(View view) {
      BackupAlarmDialogActivity.dispatchBackupClick(this.activity, view);
   }
}
