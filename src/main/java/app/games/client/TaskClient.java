/*
 * Client type extending g_2 whose fetchTask returns a raw Task.
 */
package app.games.client;

import com.google.android.gms.common.api.g_2;
import com.google.android.gms.tasks.Task;

public interface TaskClient extends g_2 {
  Task fetchTask();
}
