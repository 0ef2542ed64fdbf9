/*
 * Two-argument callback that combines a LoginEvent and an Integer with five captured settings
 * (enabled flag, AlarmPhase, AppPreferences, width, height) and passes them to
 * AlarmTopAdBanner.showBannerTwo. Only the target method sets it apart from the sibling theme
 * actions.
 */
package alarm2;

import kotlin.jvm.functions.Function2;
import preferences.AppPreferences;
import state.LoginEvent;

public final class ThemeIconAction implements Function2 {
   public final boolean enabled;
   public final AlarmPhase options;
   public final AppPreferences state;
   public final int width;
   public final int height;

   public ThemeIconAction(boolean enabled, AlarmPhase options, AppPreferences state, int width, int height) {
      this.enabled = enabled;
      this.options = options;
      this.state = state;
      this.width = width;
      this.height = height;
   }

   @Override
   public final Object invoke(Object event, Object value) {
      // Both arguments are cast, not converted, so a Long or any other non-Integer value raises
      // ClassCastException.
      return AlarmTopAdBanner.showBannerTwo(this.enabled, this.options, this.state, this.width, this.height, (LoginEvent)event, (Integer)value);
   }
}
