/*
 * Callback contract with a single method receiving a WakeyTimePickerActivity.
 */
package app.dialogs;

import com.quanobex.moonworshipper.ui.dialogs.WakeyTimePickerActivity;

public interface WakeyCallback {
   void handle(WakeyTimePickerActivity activity);
}
