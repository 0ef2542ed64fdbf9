package app.dialogs;

import android.view.View;

import com.quanobex.moonworshipper.ui.dialogs.AboutDialogActivity;

public final class AboutEmailClickListener implements View.OnClickListener {
   public final AboutDialogActivity activity;

   public AboutEmailClickListener(AboutDialogActivity activity) {
      this.activity = activity;
   }

   /**
    * Forwards to dispatchWebsiteClick with the captured activity and the clicked view.
    */
   @Override
   public final void onClick(View view) {
      AboutDialogActivity.dispatchWebsiteClick(this.activity, view);
   }
}
