package alarm.internal;

import pp.a_2;

public final class LazyProvider implements a_2 {
    public final AlarmBroadcaster broadcaster;

    public LazyProvider(AlarmBroadcaster broadcaster) {
        this.broadcaster = broadcaster;
    }

    /**
     * Nothing is fetched until invoke; each call asks broadcastManagerOf again.
     */
    @Override
    public final Object invoke() {
        return AlarmBroadcaster.broadcastManagerOf(broadcaster);
    }
}
