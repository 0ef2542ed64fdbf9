/*
 * Runnable that calls MoonController.FinishListener.Callback.finish on the captured controller, so
 * the finish step can be queued.
 */
package com.quanobex.moonworshipper.ui.views.moon;

final class MoonFinishTask implements Runnable {

    private final MoonController owner;

    MoonFinishTask(MoonController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MoonController.FinishListener.Callback.finish(owner);
    }
}
