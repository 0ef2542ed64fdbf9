/*
 * Zero-argument function whose every invoke returns WakeyTimePickerActivity.getModeFrom for the
 * activity captured at construction, reading it afresh on each call.
 */
package app.dialogs;

import com.quanobex.moonworshipper.ui.dialogs.WakeyTimePickerActivity;

import kotlin.jvm.functions.Function0;

public final class WakeyPlaceholderInvoker implements Function0 {
   public final WakeyTimePickerActivity activity;

   public WakeyPlaceholderInvoker(WakeyTimePickerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      return WakeyTimePickerActivity.getModeFrom(this.activity);
   }
}
