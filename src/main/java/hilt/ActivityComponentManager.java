/*
 * Lazily builds and caches the component for one activity. The constructor creates a
 * ViewModelComponentManager, which requires the activity to be a ComponentActivity.
 * createComponent uses that manager to get an ActivityEntryPoint and builds the component from its
 * builder with this activity. getBuilderDelegate reaches the retained holder through the same
 * manager.
 */
package hilt;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;

import zo.GeneratedComponentHolder;

public class ActivityComponentManager implements GeneratedComponentHolder {
    private final Object lock = new Object();
    /**
     * The field is volatile so a component stored under the lock is fully visible to threads that
     * read it without locking.
     */
    private volatile Object component;

    protected final Activity activity;

    private final GeneratedComponentHolder componentManager;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
        // The cast throws ClassCastException here, at construction, when the activity is not a
        // ComponentActivity.
        this.componentManager = new ViewModelComponentManager((ComponentActivity) activity);
    }

    protected Object createComponent() {
        // When the application is not a GeneratedComponentHolder, the message below depends on its
        // class. A plain Application suggests a missing manifest name, and any other class is
        // named in the message.
        if (activity.getApplication() instanceof GeneratedComponentHolder) {
            ActivityEntryPoint entryPoint = (ActivityEntryPoint) ro.EntryPoints.get(componentManager, ActivityEntryPoint.class);
            return entryPoint.activityComponentBuilder().activity(activity).build();
        }
        throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. "
                + (Application.class.equals(activity.getApplication().getClass())
                ? "Did you forget to specify your Application's class name in your manifest's <application />'s "
                + "android:name attribute?"
                : "Found: " + activity.getApplication().getClass()));
    }

    public final CallbackHolder getBuilderDelegate() {
        return ((ViewModelComponentManager) componentManager).getActivityRetainedHolder();
    }

    @Override
    public Object generatedComponent() {
        // Double-checked locking: the unlocked check avoids contention once the component exists.
        // If createComponent throws, the field stays null and the next call tries again.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    public interface ActivityEntryPoint {
        app.builders.ActivityComponentBuilder activityComponentBuilder();
    }
}
