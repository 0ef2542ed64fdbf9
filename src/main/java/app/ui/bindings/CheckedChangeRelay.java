/*
 * Forwards each checked-state change of a compound button to a static handler on
 * VacationModeItemView, passing along the owner captured at construction.
 */
package app.ui.bindings;

import android.widget.CompoundButton;

public final class CheckedChangeRelay implements CompoundButton.OnCheckedChangeListener {
   public final VacationModeItemView owner;

   public CheckedChangeRelay(VacationModeItemView owner) {
      this.owner = owner;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      VacationModeItemView.onSwitchChanged$lambda$5(this.owner, button, isChecked);
   }
}
