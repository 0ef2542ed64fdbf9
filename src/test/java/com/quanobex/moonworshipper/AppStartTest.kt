package com.quanobex.moonworshipper

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import app.notification.NotificationChannels
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun androidCreatesAppFromTheManifestAndItsStartRunsThrough() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Fields the component fills before onCreate reads them (a lateinit left unset throws here).
        listOf(app.wakeySimplePrefs, app.productHolder, app.preferences, app.analytics, app.remoteConfigHolder,
            app.userPrefsRepository, app.lazyAlarmRepository, app.featureHolder).forEach { checkNotNull(it) }
        // onCreate started the open; the same job comes back, and the database it made answers queries.
        runBlocking { app.databaseInitializer.openDatabase().join() }
        runBlocking { app.lazyAlarmRepository.getAllAlarms() }
        assertTrue(runBlocking { app.lazyDatabase.getOrCreateDatabase() }.isOpen)
        val channels = app.getSystemService(NotificationManager::class.java).notificationChannels.map { it.id }
        assertTrue(NotificationChannels.CHANNEL_ALARM in channels)
        assertFalse(app.premium.value)
        assertFalse(app.isSubscribed())
    }
}
