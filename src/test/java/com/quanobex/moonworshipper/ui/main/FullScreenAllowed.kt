package com.quanobex.moonworshipper.ui.main

import android.app.NotificationManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNotificationManager

/** A device where the user allowed full-screen alarms (Android 14's setting, which Robolectric leaves unanswered). */
@Implements(NotificationManager::class)
class FullScreenAllowed : ShadowNotificationManager() {
    @Implementation
    protected fun canUseFullScreenIntent(): Boolean = true
}
