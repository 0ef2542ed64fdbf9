/*
 * Click listener that hands every click to AboutDialogActivity.dispatchSoundcloudClick together
 * with the activity captured at construction and the clicked view; it stores nothing else.
 */
package app.dialogs;

import android.view.View;

import com.quanobex.moonworshipper.ui.dialogs.AboutDialogActivity;

public final class AboutRateClickListener implements View.OnClickListener {
   public final AboutDialogActivity activity;

   public AboutRateClickListener(AboutDialogActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      AboutDialogActivity.dispatchSoundcloudClick(this.activity, view);
   }
}
