package app.dialogs;

import android.view.View;

import com.quanobex.moonworshipper.ui.dialogs.AboutDialogActivity;

public final class AboutShareClickListener implements View.OnClickListener {
   public final AboutDialogActivity activity;

   public AboutShareClickListener(AboutDialogActivity activity) {
      this.activity = activity;
   }

   /**
    * Delegates to dispatchCloseButtonClick with the captured activity; the listener keeps no state.
    */
   @Override
   public final void onClick(View view) {
      AboutDialogActivity.dispatchCloseButtonClick(this.activity, view);
   }
}
