/*
 * Click listener that routes every click to ShareDialogActivity.shareClickHandler, passing the
 * activity captured at construction and the clicked view.
 */
package app.dialogs;

import android.view.View;

import com.quanobex.moonworshipper.ui.dialogs.ShareDialogActivity;

public final class ShareCloseClickListener implements View.OnClickListener {
   public final ShareDialogActivity activity;

   public ShareCloseClickListener(ShareDialogActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      ShareDialogActivity.shareClickHandler(this.activity, view);
   }
}
