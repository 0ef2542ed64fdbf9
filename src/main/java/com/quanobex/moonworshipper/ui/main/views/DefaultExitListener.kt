/*
 * Posts an ExitVacationEvent on the default message bus when the exit button is pressed.
 */
package com.quanobex.moonworshipper.ui.main.views

import bus.MessageBus
import event.ExitVacationEvent

internal class DefaultExitListener : ExitVacationButton.ExitListener {
    override fun onExit() {
        MessageBus.getDefault().post(ExitVacationEvent())
    }
}
