/*
 * Click listener that sends every click to StoragePermissionDialogActivity.confirmClickHandler,
 * passing the activity captured at construction and the clicked view; it holds no other state.
 */
package app.dialogs;

import android.view.View;

import com.quanobex.moonworshipper.ui.dialogs.StoragePermissionDialogActivity;

public final class StorageCloseClickListener implements View.OnClickListener {
   public final StoragePermissionDialogActivity activity;

   public StorageCloseClickListener(StoragePermissionDialogActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      StoragePermissionDialogActivity.confirmClickHandler(this.activity, view);
   }
}
