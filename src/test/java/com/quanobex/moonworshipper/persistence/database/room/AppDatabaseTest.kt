/*
 * Builds a database file by hand at schema version 10, then opens it through AppDatabaseProvider
 * as the app does, so the migrations run on it. The first test checks the old alarm's migrated
 * columns, then a round trip of alarms and achievements through the DAOs. The second test pages
 * achievements through DaoPagingSource. AppDatabase holds its open database in static fields, so
 * forgetOpenDatabase closes and clears them around each test, and every test opens its file
 * afresh.
 */
package com.quanobex.moonworshipper.persistence.database.room

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.paging.PagingSource
import achievements.data.DaoPagingSource
import androidx.test.core.app.ApplicationProvider
import app.alarm3.UpdateManager
import app.di2.DatabaseCallback
import app.pause.PauseDuration
import app.preferences.AsyncPreferenceStore
import com.quanobex.moonworshipper.persistence.preferences.DeviceStoragePreferences
import com.xo.pixels.alarm.data.entity.AlarmEntity
import kotlinx.coroutines.runBlocking
import model.UserAchievement
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's database, opened as the app opens it, over a file left at schema version 10: the
 * migrations up to 14 run, then alarms and achievements go in and come back out through the DAOs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Running both before and after each test means an earlier test's open database is never
     * reused over a new file, and nothing is left open when the process moves on.
     */
    @Before
    @After
    fun forgetOpenDatabase() {
        // AppDatabase keeps its instance for the whole process.
        for (name in listOf("instance", "currentSource", "directBootMode")) {
            // The private static fields are reached by name; a name that isn't declared throws
            // NoSuchFieldException and fails the test. get(null) works only because the fields are
            // static.
            val field = AppDatabase::class.java.getDeclaredField(name).apply { isAccessible = true }
            (field.get(null) as? AppDatabase)?.close()
            // Only a field holding an AppDatabase is closed, but all three are nulled whatever
            // they held.
            field.set(null, null)
        }
    }

    @Test
    fun upgradesVersion10AndStoresAlarmsAndAchievements() = runBlocking {
        // This must run before the provider is built, so that the provider finds a version-10 file
        // to migrate rather than an empty path.
        createVersion10Database()
        val preferences = AsyncPreferenceStore(DeviceStoragePreferences(context))
        val updateManager = UpdateManager()
        val database = AppDatabaseProvider(context, updateManager, DatabaseCallback(updateManager, preferences), preferences)

        val alarmDao = database.getAlarmDao()
        // Id 1 is the row createVersion10Database inserted, because AUTOINCREMENT numbers the
        // first row 1.
        val old = alarmDao.getAlarm(1)!!
        assertEquals(listOf(6, 45), listOf(old.hourOfDay, old.minuteOfHour))
        // Added by the migrations: forecast on (the weather feature ships with this flavor),
        // empty challenge and design JSON, no buddy, no pauses.
        assertTrue(old.isForecastEnabled)
        assertEquals(listOf("{}", "{}"), listOf(old.challengeEntityJson, old.alarmStudioDesignJson))
        assertNull(old.buddyId)
        assertEquals(emptyList<PauseDuration>(), old.pauseDurations)

        // No id is set, so the row gets the next one, 2.
        alarmDao.insertAlarm(AlarmEntity().apply {
            hourOfDay = 7
            minuteOfHour = 30
            isActive = true
            isTueday = true
            label = "Work"
            pauseDurations = listOf(PauseDuration(1_000L, 2_000L))
        })
        val active = alarmDao.getActiveAlarms()
        // The expectation pins the order: the new 7:30 alarm (id 2) comes ahead of the migrated
        // 6:45 one (id 1).
        assertEquals(listOf(2, 1), active.map { it.id })
        assertEquals("Work", active[0].label)
        assertTrue(active[0].isTueday)
        // The pause list goes out and back through the pauseDurations TEXT column, so its
        // conversion must keep both bounds.
        assertEquals(listOf(PauseDuration(1_000L, 2_000L)), active[0].pauseDurations)

        val achievementDao = database.getUserAchievementDao()
        achievementDao.insert(UserAchievement(achievementId = 3, timestamp = 5_000L))
        // The table starts empty, so the first row gets id 1; the two flags come back false
        // because the constructor's defaults were used.
        assertEquals(listOf(UserAchievement(1, 3, 5_000L, false, false)), achievementDao.getAll())
        assertEquals(5_000L, achievementDao.getLatestForAchievement(3)!!.timestamp)
    }

    @Test
    fun pagesAchievementsNewestFirst() = runBlocking {
        val preferences = AsyncPreferenceStore(DeviceStoragePreferences(context))
        val updateManager = UpdateManager()
        val dao = AppDatabaseProvider(context, updateManager, DatabaseCallback(updateManager, preferences), preferences)
            .getUserAchievementDao()
        // Three rows with timestamps 1, 2 and 3, inserted oldest first, so a newest-first page
        // reverses the insert order.
        for (timestamp in 1L..3L) dao.insert(UserAchievement(achievementId = 1, timestamp = timestamp))
        val source = DaoPagingSource(dao)

        // A refresh with a null key and a load size of 2 reads the two newest rows, 3 and 2. The
        // keys show pages numbered from 0: there is no previous key, and the next key is 1.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(3L, 2L), first.data.map { it.timestamp })
        assertEquals(listOf(null, 1), listOf(first.prevKey, first.nextKey))
        // Appending page 1 with size 2 finds only timestamp 1. Its previous key is 0, and its next
        // key is null, so paging stops there.
        val last = source.load(PagingSource.LoadParams.Append(1, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(1L), last.data.map { it.timestamp })
        assertEquals(listOf(0, null), listOf(last.prevKey, last.nextKey))
    }

    /** The tables as Room left them at version 10, with one inactive 6:45 alarm. */
    private fun createVersion10Database() {
        // The test relies on the provider opening this same name. mkdirs creates the databases
        // directory if it doesn't exist yet.
        val file = context.getDatabasePath("alarm-database").apply { parentFile!!.mkdirs() }
        // These are the NOT NULL integer columns of the version-10 alarms table. The same list
        // builds the CREATE statement and fills the inserted row with zeros, so no NOT NULL
        // constraint fails.
        val ints = listOf(
            "hourOfDay", "minuteOfHour", "bedTimeHour", "bedTimeMinute", "fullscreenBedtimeReminder", "isActive",
            "vibrate", "sunday", "monday", "tueday", "wednesday", "thursday", "friday", "saturday", "nextAlarm",
            "nextSnooze", "preDismissedAlarm", "deleted", "puzzleCount", "puzzleDifficulty", "wakeupCheckInterval"
        )
        // use closes the connection, so the file is released before the provider opens it.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL(
                "CREATE TABLE alarms (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    ints.joinToString { "$it INTEGER NOT NULL" } +
                    ", label TEXT, icon TEXT, ringtoneType TEXT, ringtoneUri TEXT, puzzleType TEXT, pauseDurations TEXT)"
            )
            // The other version-10 tables are created empty, so the migrations find every table
            // they expect.
            db.execSQL("CREATE TABLE ringtoneFiles (id INTEGER NOT NULL, uri TEXT, PRIMARY KEY(id))")
            db.execSQL("CREATE TABLE wakey_actions (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, actionType TEXT NOT NULL, timestamp INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE user_achievements (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, achievementId INTEGER NOT NULL, timestamp INTEGER NOT NULL, isSynced INTEGER NOT NULL, isAcknowledged INTEGER NOT NULL)")
            // Every integer starts at 0, and the text columns stay null. Hour and minute are then
            // overwritten to 6 and 45, while isActive stays 0, so the alarm is off.
            db.insert("alarms", null, ContentValues().apply {
                ints.forEach { put(it, 0) }
                put("hourOfDay", 6)
                put("minuteOfHour", 45)
            })
            // This writes SQLite's user_version, which Room reads to choose the migrations to run
            // from version 10.
            db.version = 10
        }
    }
}
