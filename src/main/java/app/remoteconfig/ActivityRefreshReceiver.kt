package app.remoteconfig

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.base.BaseActivity

import java.lang.ref.WeakReference

/**
 * Forwards every received broadcast to the activity, as long as it is still alive.
 */
class ActivityRefreshReceiver(activity: BaseActivity) : BroadcastReceiver() {
    /**
     * Held weakly so a registered receiver does not keep a finished activity alive; later
     * broadcasts are then dropped.
     */
    private val activityRef: WeakReference<BaseActivity> = WeakReference(activity)

    override fun onReceive(context: Context?, intent: Intent?) {
        activityRef.get()?.onAppResumed()
    }
}
