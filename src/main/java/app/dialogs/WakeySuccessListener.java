/*
 * Task success listener that holds a one-argument function and, when the task succeeds, passes
 * that function and the task's result to WakeyTimePickerActivity.invokeCallback.
 */
package app.dialogs;

import com.google.android.gms.tasks.OnSuccessListener;
import com.quanobex.moonworshipper.ui.dialogs.WakeyTimePickerActivity;

import kotlin.jvm.functions.Function1;

public final class WakeySuccessListener implements OnSuccessListener {
   public final Function1 function;

   public WakeySuccessListener(Function1 function) {
      this.function = function;
   }

   @Override
   public final void onSuccess(Object result) {
      WakeyTimePickerActivity.invokeCallback(this.function, result);
   }
}
