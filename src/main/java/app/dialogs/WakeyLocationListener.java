/*
 * One-argument function that casts its argument to Location and passes it, with the captured
 * activity, to WakeyTimePickerActivity.handleLocationUpdate, returning that call's result.
 */
package app.dialogs;

import android.location.Location;

import com.quanobex.moonworshipper.ui.dialogs.WakeyTimePickerActivity;

import kotlin.jvm.functions.Function1;

public final class WakeyLocationListener implements Function1 {
   public final WakeyTimePickerActivity activity;

   public WakeyLocationListener(WakeyTimePickerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object location) {
      // A non-Location argument throws ClassCastException here.
      return WakeyTimePickerActivity.handleLocationUpdate(this.activity, (Location)location);
   }
}
