package com.quanobex.moonworshipper.ui.main.views

import com.quanobex.moonworshipper.ui.main.events.ExitVacationClickEvent
import org.greenrobot.eventbus.EventBus

/**
 * Posts an ExitVacationClickEvent to the event bus when the button is clicked.
 */
class ExitVacationClickHandler : NewAlarmButton.OnExitVacationClickListener {

    override fun onExitVacationClick() {
        // Uses the default EventBus, so subscribers must register on EventBus.getDefault().
        EventBus.getDefault().c(ExitVacationClickEvent())
    }

}
