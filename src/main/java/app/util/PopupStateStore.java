/*
 * Records the outcome of a popup: savePopupState sends a matching analytics event for some states,
 * then stores the state as an int under a key built from a string resource and the popup
 * identifier.
 */
package app.util;

import android.content.Context;

import app.analytics.events.PopupCompletedEvent;
import app.analytics.events.PopupDismissedEvent;
import app.base.BaseActivity;

import com.quanobex.moonworshipper.R;

import store.PrefsStore;

public abstract class PopupStateStore {
   private static String formatPopupStateKey(Context context, String popupIdentifier) {
      // Example: with identifier rate, the key is the key_popup_state text, an underscore, then
      // rate, so each popup keeps its own slot.
      return String.format("%s_%s", context.getString(R.string.key_popup_state), popupIdentifier);
   }

   // State 1 logs a completion, -1 a dismissal; every state is stored.
   public static void savePopupState(BaseActivity activity, String popupIdentifier, int state) {
      if (state != -1) {
         if (state == 1) {
            activity.getApp().getAnalytics().trackEvents(new PopupCompletedEvent(popupIdentifier));
         }
      } else {
         activity.getApp().getAnalytics().trackEvents(new PopupDismissedEvent(popupIdentifier));
      }

      PrefsStore.putInt(formatPopupStateKey(activity, popupIdentifier), state);
   }
}
