/*
 * Click listener that routes every click to ShareDialogActivity.dismissClickHandler, passing the
 * activity captured at construction and the clicked view.
 */
package app.dialogs;

import android.view.View;

import com.quanobex.moonworshipper.ui.dialogs.ShareDialogActivity;

public final class ShareClickListener implements View.OnClickListener {
   public final ShareDialogActivity activity;

   public ShareClickListener(ShareDialogActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      ShareDialogActivity.dismissClickHandler(this.activity, view);
   }
}
