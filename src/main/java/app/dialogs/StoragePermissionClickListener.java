/*
 * Click listener that sends every click to StoragePermissionDialogActivity.closeClickHandler,
 * passing the activity captured at construction and the clicked view; it holds no other state.
 */
package app.dialogs;

import android.view.View;

import com.quanobex.moonworshipper.ui.dialogs.StoragePermissionDialogActivity;

public final class StoragePermissionClickListener implements View.OnClickListener {
   public final StoragePermissionDialogActivity activity;

   public StoragePermissionClickListener(StoragePermissionDialogActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      StoragePermissionDialogActivity.closeClickHandler(this.activity, view);
   }
}
