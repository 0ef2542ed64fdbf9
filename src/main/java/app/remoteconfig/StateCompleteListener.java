/*
 * OnCompleteListener that forwards each finished Task, with its RemoteConfigManager2, to
 * onRetryFetchComplete; both successful and failed tasks arrive there.
 */
package app.remoteconfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class StateCompleteListener implements OnCompleteListener {
    public final RemoteConfigManager2 owner;

    public StateCompleteListener(RemoteConfigManager2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task task) {
        RemoteConfigManager2.onRetryFetchComplete(owner, task);
    }
}
