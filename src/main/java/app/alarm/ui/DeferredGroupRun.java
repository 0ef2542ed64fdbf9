/*
 * Runnable that calls AdCardContent.setViewLoading with the ad view and flag fixed at
 * construction, so it can be queued and run later with those same values.
 */
package app.alarm.ui;

import app.ui.ads.NativeAdItemView;

public final class DeferredGroupRun implements Runnable {
    public final NativeAdItemView action;
    public final boolean enabled;

    public DeferredGroupRun(NativeAdItemView action, boolean enabled) {
        this.action = action;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        AdCardContent.setViewLoading(action, enabled);
    }
}
