package app.dialogs;

import android.view.View;

import com.quanobex.moonworshipper.ui.dialogs.AboutDialogActivity;

public final class AboutCloseClickListener implements View.OnClickListener {
   public final AboutDialogActivity activity;

   public AboutCloseClickListener(AboutDialogActivity activity) {
      this.activity = activity;
   }

   /**
    * Forwards to dispatchSunriseClick with the captured activity and the clicked view.
    */
   @Override
   public final void onClick(View view) {
      AboutDialogActivity.dispatchSunriseClick(this.activity, view);
   }
}
