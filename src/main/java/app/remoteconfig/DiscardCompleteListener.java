/*
 * OnCompleteListener built with a RemoteConfigManager2 and settings. When a task completes, it
 * calls onActivateListener with the owner, null and the finished Task.
 */
package app.remoteconfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class DiscardCompleteListener implements OnCompleteListener {
    public final RemoteConfigManager2 owner;

    public DiscardCompleteListener(RemoteConfigManager2 owner, ConfigSettings settings) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task task) {
        RemoteConfigManager2.onActivateListener(owner, null, task);
    }
}
