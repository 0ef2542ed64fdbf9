/*
 * Click listener that routes every click to SurveyDialogActivity.closeClickHandler, passing the
 * activity captured at construction and the clicked view.
 */
package app.dialogs;

import android.view.View;

import com.quanobex.moonworshipper.ui.dialogs.SurveyDialogActivity;

public final class SurveyClickListener implements View.OnClickListener {
   public final SurveyDialogActivity activity;

   public SurveyClickListener(SurveyDialogActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      SurveyDialogActivity.closeClickHandler(this.activity, view);
   }
}
