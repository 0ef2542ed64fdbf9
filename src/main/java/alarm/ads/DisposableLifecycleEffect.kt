/*
 * Ends one refresh setup when its effect leaves composition: the lifecycle observer is detached
 * from the owner first, then the refresher is disposed.
 */
package alarm.ads

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class DisposableLifecycleEffect(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val refresher: NativeAdRefresher,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
        refresher.dispose()
    }
}
