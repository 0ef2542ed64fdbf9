/*
 * Runnable that runs MoonController.startMoon on the controller given at construction, so a start
 * can be scheduled.
 */
package com.quanobex.moonworshipper.ui.views.moon;

final class MoonStartTask implements Runnable {

    private final MoonController owner;

    MoonStartTask(MoonController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MoonController.startMoon(owner);
    }
}
