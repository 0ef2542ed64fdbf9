/*
 * getId and getToken each return a Task; getToken takes a forceRefresh flag.
 */
package app.installations;

import com.google.android.gms.tasks.Task;

public interface InstallationTokenSource {
    Task getId();

    Task getToken(boolean forceRefresh);
}
