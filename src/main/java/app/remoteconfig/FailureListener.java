/*
 * OnFailureListener that hands each failure Exception, together with its RemoteConfigManager2, to
 * onFetchFailure; Play services call it only for failed tasks.
 */
package app.remoteconfig;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureListener implements OnFailureListener {
    public final RemoteConfigManager2 owner;

    public FailureListener(RemoteConfigManager2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Exception exception) {
        RemoteConfigManager2.onFetchFailure(owner, exception);
    }
}
