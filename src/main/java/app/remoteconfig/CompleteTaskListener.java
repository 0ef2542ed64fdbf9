/*
 * OnCompleteListener that passes each finished Task, whether it succeeded or failed, to
 * onFetchListener along with the RemoteConfigManager2 it was built for.
 */
package app.remoteconfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class CompleteTaskListener implements OnCompleteListener {
    public final RemoteConfigManager2 owner;

    public CompleteTaskListener(RemoteConfigManager2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task task) {
        RemoteConfigManager2.onFetchListener(owner, task);
    }
}
