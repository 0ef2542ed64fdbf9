/*
 * Click listener that routes every click to ShareDialogActivity.noOpClickHandler, passing the
 * activity captured at construction and the clicked view.
 */
package app.dialogs;

import android.view.View;

import com.quanobex.moonworshipper.ui.dialogs.ShareDialogActivity;

public final class ShareSendClickListener implements View.OnClickListener {
   public final ShareDialogActivity activity;

   public ShareSendClickListener(ShareDialogActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      ShareDialogActivity.noOpClickHandler(this.activity, view);
   }
}
