/*
 * Click listener that routes every click to WakeyTimePickerActivity.onWeekdayClick, passing the
 * activity captured at construction and the clicked view.
 */
package app.dialogs;

import android.view.View;

import com.quanobex.moonworshipper.ui.dialogs.WakeyTimePickerActivity;

public final class WakeyTimeClickListener implements View.OnClickListener {
   public final WakeyTimePickerActivity activity;

   public WakeyTimeClickListener(WakeyTimePickerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      WakeyTimePickerActivity.onWeekdayClick(this.activity, view);
   }
}
