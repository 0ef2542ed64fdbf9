/*
 * Runnable that runs MoonController.resetMoon on the controller given at construction, so a reset
 * can be scheduled.
 */
package com.quanobex.moonworshipper.ui.views.moon;

final class MoonResetTask implements Runnable {

    private final MoonController owner;

    MoonResetTask(MoonController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MoonController.resetMoon(owner);
    }
}
