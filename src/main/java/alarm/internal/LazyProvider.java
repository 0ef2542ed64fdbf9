/*
 * Zero-argument Kotlin function that returns AlarmBroadcaster.broadcastManagerOf for the captured
 * broadcaster on each invoke; this class caches nothing.
 */
package alarm.internal;

import kotlin.jvm.functions.Function0;

public final class LazyProvider implements Function0 {
    public final AlarmBroadcaster broadcaster;

    public LazyProvider(AlarmBroadcaster broadcaster) {
        this.broadcaster = broadcaster;
    }

    @Override
    public final Object invoke() {
        return AlarmBroadcaster.broadcastManagerOf(broadcaster);
    }
}
