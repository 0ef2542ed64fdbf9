/*
 * Declares no members of its own; it gathers seven interfaces, so a concrete subclass must
 * implement every method they declare.
 */
package app.di;

import app.alarm.MainActivityInjector;
import app.bedtime.ReminderCallback;
import app.dialogs.WakeyCallback;
import alarm.internal.ActivityInjector;

public abstract class AppComponent2
implements ActivityInjector,
        ReminderCallback,
        WakeyCallback,
        MainActivityInjector,
        to.a_2,
        wo.a_2.a_3,
        zo.a_2 {

}
