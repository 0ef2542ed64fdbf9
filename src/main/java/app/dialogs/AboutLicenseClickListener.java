/*
 * Click listener that forwards each click to AboutDialogActivity.dispatchIcons8Click, passing the
 * activity captured at construction and the clicked view, keeping no other state.
 */
package app.dialogs;

import android.view.View;

import com.quanobex.moonworshipper.ui.dialogs.AboutDialogActivity;

public final class AboutLicenseClickListener implements View.OnClickListener {
   public final AboutDialogActivity activity;

   public AboutLicenseClickListener(AboutDialogActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      AboutDialogActivity.dispatchIcons8Click(this.activity, view);
   }
}
