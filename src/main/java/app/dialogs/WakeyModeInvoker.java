/*
 * Zero-argument function whose every invoke returns WakeyTimePickerActivity.getNativeAdTopFrom for
 * the activity captured at construction, with no caching between calls.
 */
package app.dialogs;

import com.quanobex.moonworshipper.ui.dialogs.WakeyTimePickerActivity;

import kotlin.jvm.functions.Function0;

public final class WakeyModeInvoker implements Function0 {
   public final WakeyTimePickerActivity activity;

   public WakeyModeInvoker(WakeyTimePickerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      return WakeyTimePickerActivity.getNativeAdTopFrom(this.activity);
   }
}
