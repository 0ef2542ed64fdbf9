/*
 * Keeps a launch count in the app's preference store. getLaunchCount reads it directly with
 * getInt, while incrementLaunchCount loads the stored LaunchCountPreference, adds one in the load
 * callback and saves the result.
 */
package app.util;

import android.app.Activity;
import android.os.Bundle;

import app.alarm.prefs.LaunchCountPreference;
import app.base.BaseActivity;
import app.preferences.AsyncPreferenceStore;
import app.preferences.Preference;

import com.quanobex.moonworshipper.App;

public abstract class LaunchCounter {
   public static int getLaunchCount(Activity activity) {
      return App.from(activity).preferenceStore.getInt(new LaunchCountPreference());
   }

   // Only counts fresh launches, not recreations from a saved state.
   public static void incrementLaunchCount(final BaseActivity activity, Bundle savedInstanceState) {
      if (savedInstanceState == null) {
         final App app = activity.getApp();
         app.preferenceStore.load(new LaunchCountPreference(), new AsyncPreferenceStore.PreferenceCallback() {
            public void handleLaunchCount(LaunchCountPreference preference) {
               // The new count is the loaded value plus one, so a stored 4 is saved as 5.
               int launchCount = preference.getValue().intValue() + 1;
               app.preferenceStore.save(new LaunchCountPreference(Integer.valueOf(launchCount)));
            }

            @Override
            public void onPreferenceLoaded(Preference preference) {
               this.handleLaunchCount((LaunchCountPreference) preference);
            }
         });
         // Runs right after load is called and does not wait for the callback; like the load, it
         // is skipped when savedInstanceState is non-null.
         app.launchFlags.setFlag(false);
      }
   }
}
