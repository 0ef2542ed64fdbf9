/*
 * Ties event delivery to Android's main looper: events are posted through a handler on that
 * looper.
 */
package app.eventbus;

import android.os.Looper;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.HandlerPoster;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.Poster;

public class DefaultMainThreadSupport implements MainThreadSupport {

    @NonNull
    @Override
    public Poster createPoster(@NonNull EventBus eventBus) {
        return new HandlerPoster(eventBus, Looper.getMainLooper(), 10);
    }

    @Override
    public boolean isMainThread() {
        // myLooper is null on a thread without a looper, so such a thread never counts as main.
        return (Looper.getMainLooper() == Looper.myLooper());
    }
}
