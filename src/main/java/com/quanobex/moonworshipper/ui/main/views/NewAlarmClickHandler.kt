package com.quanobex.moonworshipper.ui.main.views

import com.quanobex.moonworshipper.ui.main.events.NewAlarmClickEvent
import org.greenrobot.eventbus.EventBus

/**
 * Posts a NewAlarmClickEvent to the event bus when the button is clicked.
 */
class NewAlarmClickHandler : NewAlarmButton.OnNewAlarmClickListener {

    override fun onNewAlarmClick() {
        // Uses the default EventBus; subscribers must register on getDefault().
        EventBus.getDefault().c(NewAlarmClickEvent())
    }

}
