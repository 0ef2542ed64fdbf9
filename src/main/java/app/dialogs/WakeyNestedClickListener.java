/*
 * Click listener that forwards every click to
 * WakeyTimePickerActivity.SunrisePrefs.SunrisePrefListener.handleClick, passing the activity
 * captured at construction and the clicked view.
 */
package app.dialogs;

import android.view.View;

import com.quanobex.moonworshipper.ui.dialogs.WakeyTimePickerActivity;

public final class WakeyNestedClickListener implements View.OnClickListener {
   public final WakeyTimePickerActivity activity;

   public WakeyNestedClickListener(WakeyTimePickerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      WakeyTimePickerActivity.SunrisePrefs.SunrisePrefListener.handleClick(this.activity, view);
   }
}
