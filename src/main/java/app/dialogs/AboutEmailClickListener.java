package app.dialogs;

import android.view.View;

import com.quanobex.moonworshipper.ui.dialogs.AboutDialogActivity;

public final class AboutEmailClickListener implements View.OnClickListener {
   public final AboutDialogActivity activity;

   public AboutEmailClickListener(AboutDialogActivity activity) {
      this.activity = activity;
   }

   /**
    * Forwards to onWebsiteClick with the captured activity and the clicked view.
    */
   @Override
   public final void onClick(View view) {
      AboutDialogActivity.onWebsiteClick(this.activity, view);
   }
}
