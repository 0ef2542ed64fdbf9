/*
 * Click listener that sends every click to StoragePermissionDialogActivity.cancelClickHandler,
 * passing the activity captured at construction and the clicked view; it keeps nothing else.
 */
package app.dialogs;

import android.view.View;

import com.quanobex.moonworshipper.ui.dialogs.StoragePermissionDialogActivity;

public final class StorageOkClickListener implements View.OnClickListener {
   public final StoragePermissionDialogActivity activity;

   public StorageOkClickListener(StoragePermissionDialogActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      StoragePermissionDialogActivity.cancelClickHandler(this.activity, view);
   }
}
