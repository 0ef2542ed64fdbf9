/*
 * Runnable that runs MoonController.stopMoon on the controller given at construction, so a stop
 * can be scheduled.
 */
package com.quanobex.moonworshipper.ui.views.moon;

final class MoonStopTask implements Runnable {

    private final MoonController owner;

    MoonStopTask(MoonController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MoonController.stopMoon(owner);
    }
}
