package hilt;

import android.app.Application;
import android.content.Context;

/**
 * A utility class to get the application component for a broadcast receiver.
 */
public abstract class ReceiverComponentFactory {

    /**
     * Returns the generated component of the application behind the given context.
     */
    public static Object getReceiverComponent(Context context) {
        // Going through the application context makes any context, including a receiver's, lead to
        // the same application.
        final Application application = uo.Contexts.getApplication(context.getApplicationContext());
        zo.Preconditions.a(
                application instanceof zo.GeneratedComponentHolder,
                "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: %s",
                application.getClass());
        // Throws ClassCastException if the application is not a GeneratedComponentHolder.
        return ((zo.GeneratedComponentHolder) application).generatedComponent();
    }
}
