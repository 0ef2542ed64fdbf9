package app.dialogs;

import android.view.View;

import com.quanobex.moonworshipper.ui.dialogs.AboutDialogActivity;

public final class AboutBackClickListener implements View.OnClickListener {
   public final AboutDialogActivity activity;

   public AboutBackClickListener(AboutDialogActivity activity) {
      this.activity = activity;
   }

   /**
    * Passes the captured activity and the clicked view to dispatchBackClick and keeps no state.
    */
   @Override
   public final void onClick(View view) {
      AboutDialogActivity.dispatchBackClick(this.activity, view);
   }
}
