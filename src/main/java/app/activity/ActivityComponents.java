/*
 * Looks up the component ComponentHolder keeps for an activity, obtains it through Providers.get
 * and casts the result to AlarmListenerHolder.
 */
package app.activity;

import android.app.Activity;

import app.inject.Injectable;
import app.inject.Providers;

import app.alarm4.AlarmListenerHolder;

public abstract class ActivityComponents implements Injectable {

  public static AlarmListenerHolder forActivity(Activity activity) {
    return (AlarmListenerHolder) Providers.get(ComponentHolder.INSTANCE.componentFor(activity));
  }
}
