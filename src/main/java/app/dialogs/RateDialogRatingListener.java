/*
 * DayCounter.DayListener that forwards each reported day count, unchanged, to
 * RateDialogActivity.postRatingEventHandler together with the activity captured at construction.
 */
package app.dialogs;

import app.util.DayCounter;

import com.quanobex.moonworshipper.ui.dialogs.RateDialogActivity;

public final class RateDialogRatingListener implements DayCounter.DayListener {
   public final RateDialogActivity activity;

   public RateDialogRatingListener(RateDialogActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onDaysChanged(long days) {
      RateDialogActivity.postRatingEventHandler(this.activity, days);
   }
}
