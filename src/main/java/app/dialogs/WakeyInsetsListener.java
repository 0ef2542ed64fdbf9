/*
 * Insets listener that holds a ConstraintLayout and delegates each insets pass to
 * WakeyTimePickerActivity.applyInsets with that layout and the view, returning whatever
 * InsetsCompat that method produces.
 */
package app.dialogs;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quanobex.moonworshipper.ui.dialogs.WakeyTimePickerActivity;

import insets.InsetsCompat;
import insets.InsetsListener;

public final class WakeyInsetsListener implements InsetsListener {
   public final ConstraintLayout layout;

   public WakeyInsetsListener(ConstraintLayout layout) {
      this.layout = layout;
   }

   @Override
   public final InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
      return WakeyTimePickerActivity.applyInsets(this.layout, view, insets);
   }
}
