/*
 * Runs a ringing alarm as a foreground service, from start until the user dismisses, snoozes or
 * skips it. onStartCommand resolves the alarm ID and installs a fallback configuration, then loads
 * the real configuration asynchronously. setupAlarmIfReady then does the work once per start: it
 * shows the notification, sends the broadcast, plays the ringtone and arms the silence-after and
 * snooze-after timers on mHandler. Flip gestures and the AlarmListener callbacks lead into
 * onDismiss, onSnooze or onAlarm, and each of these records mSelectedAction before stopping sound.
 * onDestroy treats a null mSelectedAction as a system kill and schedules a restart that carries
 * the retry count and alarm JSON, until the count read from the restart extras reaches 10.
 */
package com.quanobex.moonworshipper.alarm;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import alarm.internal.AlarmBroadcaster;
import alarm.internal.ForegroundServiceHelper;
import alarm.internal.WakeyCallbacks;

import app.alarm2.AlarmConfiguration;
import app.alarm2.ConfigResult;
import app.alarm.core.AlarmAction;
import app.alarm6.AlarmIdParser;
import app.alarm6.AlarmKlaxon;
import app.alarm6.AlarmListener;
import app.alarm6.AlarmSensorManager;
import app.alarm6.NotificationReceiverRegistrar;
import app.alarm6.WakeLockManager;
import app.alarm7.AlarmDismisser;
import app.alarm7.AlarmSkipper;
import app.alarm7.AlarmSnoozer;
import app.alarm5.LoadAlarmConfigurationUseCase;
import app.alarm.prefs.AlarmOriginalStartTimeFlag;
import app.alarm.prefs.AlarmRegisteredPreference;
import app.alarm.prefs.ActionCounter;
import app.analytics.events.AlarmRecoveryEvent;
import app.analytics.events.AlarmServiceCreatedEvent;
import app.analytics.events.AlarmStartedEvent;
import app.analytics.events.ObbeliaAlarmServiceEvent;
import app.alarm3.AlarmRepository;
import app.actiontracker.LocalDataSource;
import com.quanobex.moonworshipper.persistence.preferences.ObservableSettings;
import app.dispatch.ActionDispatcher;
import app.errors.AlarmRetryException;
import logging.Logger;
import app.notification.AlarmNotifier;
import app.notification.AlarmRestartNotifier;
import app.notification.UpcomingAlarmNotifier;
import app.notification.WakeupCheckNotifier;
import app.personality.InactionMonitor;
import app.personality.PersonalityType;
import app.preferences.AsyncPreferenceStore;
import app.settings2.FlipPhonePreference;
import app.util.FlavorSelector;
import app.util.MemoryInfoReader;

import com.quanobex.moonworshipper.App;
import com.quanobex.moonworshipper.R;

import com.xo.pixels.alarm.data.entity.AlarmEntity;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Foreground service that plays an alarm and handles dismiss, snooze and skip actions.
 */
public class AlarmService extends ComponentManagedService implements AlarmListener {

    /**
     * When non-null, flip gestures, notification dismisses and snoozes from other sources ask this
     * callback to play an animation instead of finishing the alarm here.
     */
    public WakeyCallbacks activityCallback = null;
    /**
     * Static, so it outlives one service instance. onCreate reads it to decide whether to enter
     * foreground at once, and it is passed to promoteToForeground. onDestroy sets it back to true
     * so the next instance starts in foreground again.
     */
    public static boolean sForegroundStartPending = true;

    /**
     * Guards setupAlarmIfReady so the alarm starts once per onStartCommand. It is cleared at each
     * start and on null-intent recovery.
     */
    private boolean mAlarmConfigured = false;
    /**
     * Set only after onStartCommand has resolved mAlarmId. setupAlarmIfReady does nothing until
     * then, so an early enableQueuedStart cannot start an alarm with an unknown ID.
     */
    private boolean mAlarmIdReady = false;

    // Restart and tracking properties
    private String mSelectedAction;

    /**
     * Replaced by a fallback at each start and then by the loaded result. Many paths recreate a
     * fallback if it is null before reading it.
     */
    private AlarmConfiguration mAlarmConfiguration;
    private boolean mIsTest;
    /**
     * Number of earlier system-destroyed restarts, read from the isDestroyedAlarm extra. A value
     * of 10 or more stops further restarts in onDestroy.
     */
    private int mDestroyedAlarmCount;
    private int mAlarmId;
    /**
     * Serialized AlarmEntity from the data extra. When present it is parsed with Gson instead of
     * querying the repository, and it is carried into restart configurations.
     */
    private String mAlarmJson;
    /**
     * Passed to AlarmKlaxon.start at the moment playRingtone runs. Only enableQueuedStart sets it.
     */
    private boolean mQueuedStart;
    /**
     * Wall-clock base for elapsed time on dismiss and snooze, for the original start time flag and
     * for promoteToForeground.
     */
    private long mStartTime;

    protected AlarmRepository alarmRepository;
    protected ObservableSettings settingsRepository;
    protected LocalDataSource historyRepository;
    protected AlarmBroadcaster alarmScheduler;
    protected AlarmSensorManager sensorManager;
    protected NotificationReceiverRegistrar klaxonManager;
    protected LoadAlarmConfigurationUseCase alarmConfigProvider;
    protected ActionDispatcher actionDispatcher;
    protected InactionMonitor inactionMonitor;
    // Set by AlarmServiceHelpersKt.initServiceDependencies.
    AlarmDismisser alarmPreferences;
    AlarmSkipper alarmSettings;
    AlarmSnoozer ringtoneStore;

    /**
     * A Handler built without a looper binds to the looper of the thread that constructs the
     * service. The timeouts and the delayed inaction-monitor start run on that thread.
     */
    private final Handler mHandler = new Handler();
    private final IBinder mBinder = new LocalBinder(this);

    /**
     * Posted after the silence-after minutes. It only stops sound, so the service and its
     * notification stay until an action or destruction ends them.
     */
    private final Runnable dismissAlarmRunnable = () -> stopKlaxon();
    /**
     * Posted after the snooze-after minutes. It snoozes as AutoSnoozeAfterInterval with the
     * current test flag.
     */
    private final Runnable snoozeAlarmRunnable = () -> AlarmService.this.triggerAutoSnooze();

    /**
     * Returned from onBind so an in-process client can reach this service. Because the reference
     * is weak, a client holding the binder does not keep the service alive, and getService then
     * returns null.
     */
    public static class LocalBinder extends Binder {
        @NonNull
        private final WeakReference serviceRef;

        public LocalBinder(@NonNull AlarmService service) {
            this.serviceRef = new WeakReference(service);
        }

        public AlarmService getService() {
            return (AlarmService) this.serviceRef.get();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        super.onBind(intent);
        return this.mBinder;
    }

    /**
     * Order matters here. super.onCreate performs injection in ComponentManagedService, so the
     * sensor manager and receiver registrar used below already have values.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        this.mStartTime = System.currentTimeMillis();
        Logger.debug("AlarmService onCreate() called at %s", this.mStartTime);

        // Entering foreground now lets the service meet the platform's start-foreground deadline
        // before the configuration finishes loading. A failure is only logged, and startAlarm
        // still promotes to foreground later.
        if (AlarmService.sForegroundStartPending) {
            try {
                boolean success = ForegroundServiceHelper.startTemporaryForeground(this);
                Logger.debug("startTemporaryForegroundService() completed in onCreate() - success: %s", success);
            } catch (Exception e) {
                Logger.logWarning(e, "CRITICAL: startTemporaryForegroundService() failed in onCreate() - this may cause ForegroundServiceDidNotStartInTimeException but service will continue");
            }
        } else {
            Logger.debug("Service was started as regular service - will promote to foreground later when alarm is configured");
        }

        MemoryInfoReader.INSTANCE.logMemoryInfo(this, "Alarm Service Created");

        getApp().getAnalytics().trackEvents(new AlarmServiceCreatedEvent());

        AlarmServiceHelpersKt.initServiceDependencies(this);

        // Reset after dependency setup, so the completion log below measures only sensor and
        // receiver setup. Later elapsed-time values for dismiss and snooze also count from here.
        this.mStartTime = System.currentTimeMillis();

        this.sensorManager.initialize(new AlarmSensorManager.SensorCallback() {

            // With no activity attached, a flip dismisses directly as an External action. With an
            // activity attached, it only asks the activity for its wakeup animation.
            @Override
            public void onFlipDismiss() {
                if (AlarmService.this.activityCallback != null) {
                    AlarmService.this.activityCallback.playWakeupAnimation();
                }
                else {
                    AlarmService.this.onDismiss(AlarmAction.External, AlarmService.this.mIsTest);
                }
            }

            @Override
            public void onFlipSnooze() {
                if (AlarmService.this.activityCallback != null) {
                    AlarmService.this.activityCallback.playSnoozeAnimation();
                }
                else {
                    AlarmService.this.onSnooze(AlarmAction.External, AlarmService.this.mIsTest);
                }
            }

            // Can run before any configuration exists, so a FlipPhonePreference built with null
            // supplies the default.
            @Override
            public String getFlipPhoneSetting() {
                if (mAlarmConfiguration != null) {
                    return mAlarmConfiguration.getFlipPhoneSetting();
                } else {
                    Logger.warn("AlarmConfiguration is null in getFlipPhoneSetting, using default value");
                    return new FlipPhonePreference(null).getDefaultValue();
                }
            }
        });

        // Paired with unregister in onDestroy.
        this.klaxonManager.register(this);

        Logger.debug("AlarmService onCreate() completed successfully in " + (System.currentTimeMillis() - mStartTime) + "ms");

    }

    @Override
    public void onDestroy() {
        // -1 means no running alarm. After a normal destroy, a later null-intent start therefore
        // finds nothing to recover.
        getApp().getWakeySimplePrefs().setCurrentRunningAlarmId(-1);

        sForegroundStartPending = true;

        Logger.debug("Alarm Service Destroyed - mSelectedAction: %s", mSelectedAction);
        Logger.debug("Alarm Service Destroyed - mDestroyedAlarmCount: %s", mDestroyedAlarmCount);
        Logger.debug("Alarm Service Destroyed - mAlarmId: %s", mAlarmId);
        Logger.debug("Alarm Service Destroyed - mIsTest: %s", mIsTest);
        Logger.debug("Alarm Service Destroyed - Service running time: " + (System.currentTimeMillis() - mStartTime) + "ms");

        // Dismiss all alarm notifications
        try {
            AlarmServiceHelpersKt.dismissNotifications(this);
        } catch (Exception e) {
            Logger.logError(e, "Failed to dismiss alarm notifications during service destroy");
        }

        MemoryInfoReader.INSTANCE.logMemoryInfo(this, "Alarm Service Destroyed");

        if (this.mSelectedAction != null) {
            Logger.debug("Alarm Service Destroyed - User action triggered: %s", this.mSelectedAction);
        } else {
            Logger.debug("Alarm Service Destroyed - No user action - likely system destroyed");
        }

        // Cleanup resources
        klaxonManager.unregister();

        // Skipped when no sensor manager was injected. A failing release is logged, and cleanup
        // continues.
        if (sensorManager != null) {
            try {
                sensorManager.release();
            } catch (Exception e) {
                Logger.logError(e, "Failed to cleanup alarm sensor manager");
            }
        }

        // removeCallbacksAndMessages(null) also drops the delayed inaction-monitor start posted in
        // startAlarm, along with both timeouts.
        if (mHandler != null) {
            try {
                mHandler.removeCallbacks(dismissAlarmRunnable);
                mHandler.removeCallbacks(snoozeAlarmRunnable);
                mHandler.removeCallbacksAndMessages(null);
            } catch (Exception e) {
                Logger.logError(e, "Failed to remove handler callbacks");
            }
        }

        try {
            // Stops sound even when no action did, for example when the system destroys the
            // service.
            AlarmKlaxon.stop(this.getBaseContext());
        } catch (Exception e) {
            Logger.logError(e, "Failed to stop alarm klaxon");
        }

        // Inaction monitoring exists only in the Snoozebot flavor, the same condition under which
        // startAlarm starts it.
        if (FlavorSelector.isSnoozebot()) {
            try {
                Logger.debug("Stopping inaction monitoring in AlarmService (onDestroy)");
                inactionMonitor.stop();
            } catch (Exception e) {
                Logger.logError(e, "Failed to stop inaction monitoring in AlarmService");
            }
        }

        Logger.debug("Alarm Service Destroyed");

        WakeLockManager.releaseWakeLocks();

        // Handle restart logic if no user action ended the alarm
        if (mSelectedAction == null) {
            // Every dismiss, snooze and skip handler sets mSelectedAction, so null means no user
            // action ended the service. Example: a count of 3 logs retry 4 and passes the ID, the
            // count 3 and the JSON to AlarmRestarter. At 10 or more, an AlarmRetryException with
            // the JSON is logged and no restart is scheduled.
            if (mDestroyedAlarmCount >= 10) {
                Logger.debug("Alarm Service Destroyed - Too many retries, reporting exception");
                Logger.logError(new AlarmRetryException(mAlarmJson), "Alarm destroyed too many times");
            } else {
                Logger.debug("Alarm Service Destroyed - Scheduling restart via AlarmManager in 1 minute, retry count: " + (mDestroyedAlarmCount+1));
                Logger.error("Alarm Service Destroyed - Restarting alarm after destruction, retry count: %s", mDestroyedAlarmCount+1);
                AlarmRestarter.handleSystemDestroyedAlarm(this, AlarmRestarter.createRestartConfiguration(
                    mAlarmId,
                    mDestroyedAlarmCount,
                    mAlarmJson
                ));
            }
        }

        super.onDestroy();
    }

    /**
     * Returns START_REDELIVER_INTENT for every handled start, so the system redelivers the intent
     * if the process dies. Only a null intent with no saved alarm ID returns START_NOT_STICKY.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug("AlarmService onStartCommand() called - temporary foreground service already started in onCreate()");

        // check if intent is null
        if (intent == null) {
            Logger.warn("AlarmService onStartCommand() called with null intent - system restart detected");

            // Service was restarted by system, try to recover with last known alarm
            int lastKnownAlarmId = getApp().getWakeySimplePrefs().getCurrentRunningAlarmId();
            if (lastKnownAlarmId != -1) {
                Logger.debug("Recovering with last known alarm ID: %s", lastKnownAlarmId);
                // Recovery reuses the saved ID with a fresh fallback configuration and no JSON.
                // setupAlarmIfReady therefore fetches the entity from the repository, and the
                // recovery event reports a destroyed count of 0.
                mAlarmId = lastKnownAlarmId;

                // Capture memory information after system restart
                MemoryInfoReader.MemorySnapshot memorySnapshot = MemoryInfoReader.INSTANCE.getMemorySnapshot(this);

                getApp().getAnalytics().trackEvents(
                    new AlarmRecoveryEvent(
                        mAlarmId,
                        0,
                        memorySnapshot.getAvailableMemoryMB(),
                        memorySnapshot.isLowMemory(),
                        memorySnapshot.getMemoryThresholdMB(),
                        memorySnapshot.getTotalMemoryMB()
                    )
                );

                Logger.error("AlarmService recovered from null intent - AlarmId: " + mAlarmId +
                    ", AvailableMemoryMB: " + memorySnapshot.getAvailableMemoryMB() +
                    ", IsLowMemory: " + memorySnapshot.isLowMemory());

                // Reset configuration state for recovery
                mDestroyedAlarmCount = 0;
                mIsTest = false;
                mAlarmJson = null;
                // Cleared so setupAlarmIfReady runs again for the recovered alarm.
                mAlarmConfigured = false;

                // Initialize with fallback configuration for immediate use
                mAlarmConfiguration = alarmConfigProvider.createFallbackConfiguration(mAlarmId);
                mAlarmIdReady = true;

                // Load configuration (this will call onAlarmConfigured when complete)
                initPreferences();

                return START_REDELIVER_INTENT;
            } else {
                Logger.error("No last known alarm ID available - cannot recover from null intent");
                return START_NOT_STICKY;
            }
        }

        Logger.debug("Alarm Service Started");

        // Parse alarm ID from intent
        mAlarmId = AlarmIdParser.getAlarmId(intent);
        Logger.debug("Alarm Service Started - Alarm ID: %s", mAlarmId);

        // Reset configuration state for each new service start to prevent duplicate setup
        mAlarmConfigured = false;
        Logger.debug("Alarm Service Started - Reset mAlarmConfigured for alarm ID: %s", mAlarmId);

        // Validate alarm ID consistency
        int savedAlarmId = getApp().getWakeySimplePrefs().getCurrentRunningAlarmId();
        // The ID from the intent wins. The saved running ID is overwritten when the two differ, so
        // a later null-intent recovery uses this alarm.
        if (savedAlarmId != mAlarmId) {
            Logger.warn("Alarm ID mismatch - Service: %s, Saved: %s. Updating to service value.", mAlarmId, savedAlarmId);
            getApp().getWakeySimplePrefs().setCurrentRunningAlarmId(mAlarmId);
        } else {
            Logger.debug("Alarm ID verified - matches saved value: %s", mAlarmId);
        }

        // Create fallback configuration immediately
        this.mAlarmConfiguration = alarmConfigProvider.createFallbackConfiguration(mAlarmId);

        Logger.debug("AlarmService: Initialized with fallback configuration for alarm %s", mAlarmId);

        // Extract recovery and test data
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Missing keys default to a null JSON and a count of 0, which means a first start that
            // fetches from the repository.
            mAlarmJson = extras.getString("data", null);
            mDestroyedAlarmCount = extras.getInt("isDestroyedAlarm", 0);

            // Check if this is a scheduled alarm restart
            if (extras.getBoolean("isRestart", false)) {
                Logger.debug("Alarm Service Started - This is a scheduled restart after system destruction");

                // Capture memory information after system restart
                MemoryInfoReader.MemorySnapshot memorySnapshot = MemoryInfoReader.INSTANCE.getMemorySnapshot(this);

                getApp().getAnalytics().trackEvents(
                    new AlarmRecoveryEvent(
                        mAlarmId,
                        mDestroyedAlarmCount,
                        memorySnapshot.getAvailableMemoryMB(),
                        memorySnapshot.isLowMemory(),
                        memorySnapshot.getMemoryThresholdMB(),
                        memorySnapshot.getTotalMemoryMB()
                    )
                );

                Logger.error("Alarm Service Restart - AlarmId: " + mAlarmId +
                    ", DestroyedCount: " + mDestroyedAlarmCount +
                    ", AvailableMemoryMB: " + memorySnapshot.getAvailableMemoryMB() +
                    ", IsLowMemory: " + memorySnapshot.isLowMemory() +
                    ", TotalMemoryMB: " + memorySnapshot.getTotalMemoryMB());

                // Cancel the restart notification since service is restarting
                AlarmRestartNotifier.cancelAlarmRestart(this, mAlarmId);
            }
        }

        if (mDestroyedAlarmCount > 0) {
            Logger.debug("Alarm Service Started - This is restart #" + mDestroyedAlarmCount + " for alarm " + mAlarmId);
        } else {
            Logger.debug("Alarm Service Started - First time start for alarm %s", mAlarmId);
        }

        // Test alarms get the snooze toast in onSnooze. The flag is also passed to the
        // notification builders, the broadcast and the dismiss and snooze helpers.
        this.mIsTest = intent.getBooleanExtra("isTest", false);
        Logger.debug("Alarm Service Started - mIsTest: %s", mIsTest);

        // Cancel the wakeup check and record the original start time
        if (mAlarmId != -1) {
            WakeupCheckNotifier.cancelWakeupCheck(this, mAlarmId);
            // The flag is read asynchronously. onOriginalStartTimeLoaded writes this instance's
            // start time only while the stored value is still the default, so a restarted alarm
            // keeps its first start time.
            getApp().getPreferences().fetchAsync(new AlarmOriginalStartTimeFlag(mAlarmId),
                flag -> onOriginalStartTimeLoaded((AlarmOriginalStartTimeFlag) flag));
        }

        // Mark that alarm ID is ready, then try to configure alarm
        mAlarmIdReady = true;
        initPreferences();

        return START_REDELIVER_INTENT;
    }

    /**
     * Exceptions inside this preference callback are logged rather than thrown.
     */
    private void onOriginalStartTimeLoaded(AlarmOriginalStartTimeFlag flag) {
        try {
            // Store the start time only when no original start time is recorded yet
            if (flag.getValue().longValue() == flag.getDefaultValue().longValue()) {
                getApp().getPreferences().saveAsync(new AlarmOriginalStartTimeFlag(mAlarmId, Long.valueOf(mStartTime)), null);
                // A new ActionCounter for this ID is saved together with the first start time, so
                // both are written only on the alarm's first start.
                getApp().getPreferences().saveAsync(new ActionCounter(mAlarmId), null);
            }
        } catch (Exception e) {
            Logger.logError(e, "Error in AlarmOriginalStartTimeFlag callback");
        }
    }

    /**
     * Only starts the asynchronous configuration load for mAlarmId. The result arrives in
     * onConfigLoaded.
     */
    private void initPreferences() {
        Logger.debug("initPreferences() called for alarm %s", mAlarmId);

        alarmConfigProvider.loadConfiguration(mAlarmId, this::onConfigLoaded);
    }

    /**
     * Returns Unit so the method can serve as a Kotlin function-typed callback.
     */
    private Unit onConfigLoaded(ConfigResult result) {
        onConfigurationResult(result);
        return Unit.INSTANCE;
    }

    /**
     * A success or an error replaces mAlarmConfiguration, with the error supplying its own
     * fallback. Any other result type keeps the current configuration. setupAlarmIfReady runs in
     * every case.
     */
    private void onConfigurationResult(ConfigResult result) {
        if (result instanceof ConfigResult.Success) {
            ConfigResult.Success success = (ConfigResult.Success) result;
            Logger.debug("Alarm configuration loaded successfully for alarm %s", mAlarmId);
            applyConfiguration(mAlarmConfiguration = success.getConfiguration());
        } else if (result instanceof ConfigResult.Error) {
            ConfigResult.Error failure = (ConfigResult.Error) result;
            Logger.logWarning(failure.getException(), "Failed to load alarm configuration, using fallback for alarm %s", mAlarmId);
            applyConfiguration(mAlarmConfiguration = failure.getFallbackConfiguration());
        }
        Logger.debug("initPreferences() - calling onAlarmConfigured for alarm %s", mAlarmId);
        setupAlarmIfReady();
    }

    /**
     * Only logs. The configuration is stored by the caller's assignment.
     */
    private void applyConfiguration(AlarmConfiguration configuration) {
        Logger.debug("Applied alarm configuration for alarm %s", mAlarmId);
    }

    private App getApp() {
        return App.from(this);
    }

    /**
     * Milliseconds since mStartTime as last set in onCreate.
     */
    private long getElapsedTime() {
        return System.currentTimeMillis() - mStartTime;
    }

    /**
     * Reached from the configuration callback and from enableQueuedStart. The first call after the
     * ID is known does the work, and later calls do nothing until the next onStartCommand clears
     * mAlarmConfigured.
     */
    private void setupAlarmIfReady() {
        Logger.debug("onAlarmConfigured() called for alarm " + mAlarmId +
                     " - mAlarmIdReady: " + mAlarmIdReady +
                     ", mAlarmConfigured: " + mAlarmConfigured);

        // The flag is set before the alarm starts so any later call in this start cannot start a
        // second ringtone.
        if (mAlarmIdReady && !mAlarmConfigured) {
            mAlarmConfigured = true;
            Logger.debug("onAlarmConfigured() - proceeding with alarm setup for alarm %s", mAlarmId);
            Context context = getApplicationContext();
            App app = App.get(context);
            // Check if this is a power nap alarm
            if (mAlarmId == -12345) {
                Logger.debug("onAlarmConfigured() - starting obbelia alarm for alarm %s", mAlarmId);
                startObbeLiaAlarm(context);
            } else if (mAlarmJson != null) {
                Logger.debug("onAlarmConfigured() - using alarm JSON for alarm %s", mAlarmId);
                startAlarm(context, (AlarmEntity) app.getGson().fromJson(mAlarmJson, AlarmEntity.class));
            } else {
                Logger.debug("onAlarmConfigured() - fetching alarm from repository for alarm %s", mAlarmId);
                AlarmServiceHelpersKt.loadAlarm(this, mAlarmId, this::onAlarmFetched);
            }

            // Schedule the silence and auto-snooze timeouts
            if (mAlarmConfiguration == null) {
                Logger.error("AlarmConfiguration is null in onAlarmConfigured - creating fallback configuration");
                mAlarmConfiguration = alarmConfigProvider.createFallbackConfiguration(mAlarmId);
            }
            // Removing the pending timeouts first keeps a repeated setup from leaving two of each.
            mHandler.removeCallbacks(dismissAlarmRunnable);
            mHandler.removeCallbacks(snoozeAlarmRunnable);
            // A value of zero or less disables the timeout. Example: a silence-after of 5 posts
            // stopKlaxon 300000 ms later. With a snooze-after of 3, the auto-snooze fires first at
            // 180000 ms.
            if (mAlarmConfiguration.getSilenceAfterSetting() > 0) {
                mHandler.postDelayed(dismissAlarmRunnable,
                                     TimeUnit.MINUTES.toMillis(mAlarmConfiguration.getSilenceAfterSetting()));
            }

            if (mAlarmConfiguration.getSnoozeAfterSetting() > 0) {
                mHandler.postDelayed(snoozeAlarmRunnable,
                                     TimeUnit.MINUTES.toMillis(mAlarmConfiguration.getSnoozeAfterSetting()));
            }
        }
        else {
            Logger.debug("onAlarmConfigured() - conditions not met, returning early for alarm %s", mAlarmId);
        }
    }

    /**
     * The entity may be null, and startAlarm then builds the default notification.
     */
    private Unit onAlarmFetched(AlarmEntity alarm) {
        Logger.debug("onAlarmConfigured() - alarm fetched from repository for alarm " + mAlarmId
                + ", alarm: " + (alarm != null ? "found" : "null"));
        startAlarm(this, alarm);
        return Unit.INSTANCE;
    }

    /**
     * The steps run in this order: clear the upcoming notification and snooze state, promote to
     * foreground, broadcast the alarm, record analytics, update the registered flag, then play
     * sound.
     */
    private void startAlarm(Context context, AlarmEntity alarm) {
        Logger.debug("onStartAlarm() called for alarm " + mAlarmId + ", alarm: " + (alarm != null ? "found" : "null"));
        // Cancel the upcoming alarm notification
        UpcomingAlarmNotifier.cancelUpcomingAlarm(this.getApplicationContext(), mAlarmId);
        dismissAlarmNotification();

        // Ensure alarmConfiguration is not null
        if (mAlarmConfiguration == null) {
            Logger.error("AlarmConfiguration is null in onStartAlarm - creating fallback configuration");
            mAlarmConfiguration = alarmConfigProvider.createFallbackConfiguration(mAlarmId);
        }

        // A null entity gets the default notification, so foreground promotion happens either way.
        ForegroundServiceHelper.promoteToForeground(
            this,
            alarm == null ?
                AlarmNotifier.buildDefaultAlarmNotification(context, mAlarmConfiguration.getTimeFormatOverride(), mIsTest, mAlarmConfiguration.getSnoozeEnabled()) :
                AlarmNotifier.buildAlarmNotification(alarm, context, mAlarmConfiguration.getTimeFormatOverride(), mIsTest, mAlarmConfiguration.getSnoozeEnabled()),
            this.mStartTime,
            sForegroundStartPending
        );

        alarmScheduler.sendAlarmBroadcast(
            context.getApplicationContext(),
            mAlarmId,
            mIsTest,
            mAlarmConfiguration.getSnoozeEnabled(),
            mAlarmConfiguration.getTimeFormatOverride()
        );

        getApp().getAnalytics().trackEvents(
            new AlarmStartedEvent(
                alarm,
                mAlarmConfiguration.getDefaultRingtoneType(),
                mAlarmConfiguration.getDefaultRingtoneUri()
            )
        );

        AsyncPreferenceStore store = getApp().getPreferences();
        AlarmRegisteredPreference pref = new AlarmRegisteredPreference();

        // The registered flag holds an alarm time. When it equals this alarm's time, it is reset
        // to 0. A null entity is only reported through logThrowable, and the ringtone still plays.
        long flag = store.getLongValue(pref);

        if (alarm == null) {
            Logger.logThrowable(new NullPointerException("Alarm is null"));
        } else if (alarm.getTime() == flag) {
            pref.setRegisteredFlag(0L);
            store.savePreference(pref);
        }

        Logger.debug("onStartAlarm() calling onPlayRingtone for alarm %s", mAlarmId);
        playRingtone(alarm);

        // Start inaction monitoring
        if (FlavorSelector.isSnoozebot()) {
            try {
                PersonalityType personality = PersonalityType.Companion.fromValue(getApp().getUserPrefsRepository().getSnoozePersonality());
                Logger.debug("Starting inaction monitoring in AlarmService for personality=%s", personality);

                // Start monitoring after a short delay
                mHandler.postDelayed(() -> startInactionMonitoring(personality), 1000L); // 1 second delay
            } catch (Exception e) {
                Logger.logError(e, "Failed to start inaction monitoring in AlarmService");
            }
        }
    }

    private void startInactionMonitoring(PersonalityType personality) {
        inactionMonitor.start(getApplicationContext(), personality);
    }

    /**
     * Starts the alarm sound with the current configuration.
     */
    public void playRingtone(AlarmEntity alarm) {
        // A null alarm is accepted, both for power naps and when the repository returns nothing.
        Logger.debug("onPlayRingtone called for alarm %s", (alarm != null ? alarm.getId() : "null"));

        // Ensure alarmConfiguration is not null
        if (mAlarmConfiguration == null) {
            Logger.error("AlarmConfiguration is null in startRingtone - creating fallback configuration");
            mAlarmConfiguration = alarmConfigProvider.createFallbackConfiguration(mAlarmId);
        }

        // isObbeLiaAlarm() and mQueuedStart are read at call time.
        AlarmKlaxon.start(
            this.getBaseContext(), alarm, isObbeLiaAlarm(),
                mAlarmConfiguration.getGraduallyIncreaseVolume(),
                mAlarmConfiguration.getVolumeFadeInDuration(),
                mAlarmConfiguration.getDefaultRingtoneUri(),
                mAlarmConfiguration.getDefaultRingtoneType(),
            mQueuedStart
        );
    }

    /**
     * Start obbelia alarm with configuration support.
     */
    private void startObbeLiaAlarm(Context context) {
        // Stop notification from the upcoming alarm
        UpcomingAlarmNotifier.cancelUpcomingAlarm(this.getApplicationContext(), -12345);

        // Dismiss any existing alarm notifications
        dismissAlarmNotification();

        // Ensure alarmConfiguration is not null
        if (mAlarmConfiguration == null) {
            Logger.error("AlarmConfiguration is null in onStartObbeliaAlarm - creating fallback configuration");
            mAlarmConfiguration = alarmConfigProvider.createFallbackConfiguration(mAlarmId);
        }

        // Build Foreground Notification
        ForegroundServiceHelper.promoteToForeground(
            this,
            AlarmNotifier.buildObbeLiaNotification(context,
                mAlarmConfiguration.getTimeFormatOverride(),
                    mIsTest,
                    mAlarmConfiguration.getSnoozeEnabled()),
            mStartTime,
            sForegroundStartPending
        );

        // Broadcasts with the fixed power-nap ID, which setupAlarmIfReady has already matched
        // against mAlarmId.
        alarmScheduler.sendAlarmBroadcast(
            context.getApplicationContext(),
            -12345,
            mIsTest,
            mAlarmConfiguration.getSnoozeEnabled(),
            mAlarmConfiguration.getTimeFormatOverride()
        );

        getApp().getAnalytics().trackEvents(new ObbeliaAlarmServiceEvent());

        // Power naps play with a null alarm entity; isObbeLiaAlarm() tells AlarmKlaxon which kind
        // this is.
        playRingtone(null);
    }

    // -12345 is the alarm ID used for power naps
    private boolean isObbeLiaAlarm() {
        // Also decides whether dismissAlarmNotification cancels snooze state.
        return this.mAlarmId == -12345;
    }

    /**
     * Trigger auto-snooze after configuration timeout.
     */
    private void triggerAutoSnooze() {
        // Runs from snoozeAlarmRunnable. When an activity is attached, onSnooze only requests the
        // snooze animation, because this action is not AlarmActivity.
        onSnooze(AlarmAction.AutoSnoozeAfterInterval, mIsTest);
    }

    /**
     * Cancels the snooze state of regular alarms.
     */
    private void dismissAlarmNotification() {
        // Only for regular alarms, not for power naps
        if (!isObbeLiaAlarm()) {
            AlarmServiceHelpersKt.cancelSnooze(this, mAlarmId);
        }
    }

    /**
     * Stops the alarm klaxon (audio/haptic feedback).
     * Called when the silence-after timeout elapses.
     */
    private void stopKlaxon() {
        AlarmKlaxon.stop(this.getBaseContext());
    }

    /**
     * Get the current alarm configuration.
     */
    public AlarmConfiguration getAlarmConfiguration() {
        return mAlarmConfiguration;
    }

    /**
     * Enable queued start and configure the alarm if it is ready.
     */
    public void enableQueuedStart() {
        // The flag is set before setup, so a start triggered here passes true to AlarmKlaxon. If
        // setup has already run, only the flag changes.
        this.mQueuedStart = true;
        setupAlarmIfReady();
    }

    /**
     * Handle skip action; moves on to the given alarm ID.
     */
    @Override
    public void onAlarm(@NonNull AlarmAction action, boolean isTest, int alarmId) {
        // Recording the skip first stops onDestroy from scheduling a restart. Sound stops before
        // the helper switches to the new ID, and finishAfterSkip ends this service once the helper
        // calls back.
        Logger.debug("onSkip called from " + action.toString() + " - transitioning to new alarm ID: " + alarmId);
        mSelectedAction = "action.skip";

        // Ask activity to restart with new alarm
        if (this.activityCallback != null) {
            Logger.debug("Requesting activity restart for new alarm ID: %s", alarmId);
            activityCallback.playSkipAnimation(alarmId);
        }

        // Stop the current alarm immediately
        Logger.debug("Stopping alarm sound for rapid transition");
        stopKlaxonSound();

        // Stop this alarm and move on to the new alarm ID
        AlarmServiceHelpersKt.stopAlarmService(this, mAlarmId, alarmId, this::finishAfterSkip);
    }

    private Unit finishAfterSkip() {
        // stopForeground(true) removes the foreground notification before stopSelf leads to
        // onDestroy.
        stopForeground(true);
        stopSelf();
        return Unit.INSTANCE;
    }

    /**
     * Handle dismiss action.
     */
    @Override
    public void onDismiss(@NonNull AlarmAction action, boolean isTest) {
        Logger.debug("onDismiss called from %s", action.toString());
        // Set before the early return below, so even the animation path counts as a user action in
        // onDestroy.
        mSelectedAction = "action.dismiss";

        Logger.debug("onDismiss called from service");

        // Let the activity play its wakeup animation
        if (action == AlarmAction.Notification && activityCallback != null) {
            Logger.debug("dispatcher requested wakeup animation");
            this.activityCallback.playWakeupAnimation();
            return;
        }

        // Cleanup resources
        Logger.debug("decrease volume");
        stopKlaxonSound();

        // Stop inaction monitoring (action taken)
        if (FlavorSelector.isSnoozebot()) {
            try {
                Logger.debug("Stopping inaction monitoring in AlarmService (dismiss)");
                inactionMonitor.stop();
            } catch (Exception e) {
                Logger.logError(e, "Failed to stop inaction monitoring in AlarmService");
            }
        }

        // Ensure alarmConfiguration is not null
        if (mAlarmConfiguration == null) {
            Logger.error("AlarmConfiguration is null in onDismiss - creating fallback configuration");
            mAlarmConfiguration = alarmConfigProvider.createFallbackConfiguration(mAlarmId);
        }

        // Delegate dismiss to the action dispatcher
        this.actionDispatcher.dispatchDismiss(() -> onDismissDispatched(isTest));
    }

    private Unit onDismissDispatched(boolean isTest) {
        // The snooze count is read when the callback runs, after onDismiss has made sure a
        // configuration exists.
        AlarmServiceHelpersKt.dismissAlarm(this, mAlarmId, mAlarmConfiguration.getCurrentSnoozeCount(), getElapsedTime(),
                isTest, this::finishAfterDismiss);
        return Unit.INSTANCE;
    }

    private Unit finishAfterDismiss() {
        // The same shutdown as finishAfterSkip, run once the dismiss helper completes.
        stopForeground(true);
        stopSelf();
        return Unit.INSTANCE;
    }

    /**
     * Handle snooze action.
     */
    @Override
    public void onSnooze(@NonNull AlarmAction action, boolean isTest) {
        Logger.debug("onSnooze called from %s", action.toString());
        mSelectedAction = "action.snooze";

        Logger.debug("onSnooze called from service");

        // Let the activity play its snooze animation unless the snooze came from the activity
        if (action != AlarmAction.AlarmActivity && activityCallback != null) {
            Logger.debug("dispatcher requested snooze animation");
            activityCallback.playSnoozeAnimation();
            return;
        }

        stopKlaxonSound();

        // Stop inaction monitoring (action taken)
        if (FlavorSelector.isSnoozebot()) {
            try {
                Logger.debug("Stopping inaction monitoring in AlarmService (snooze)");
                inactionMonitor.stop();
            } catch (Exception e) {
                Logger.logError(e, "Failed to stop inaction monitoring in AlarmService");
            }
        }

        // Ensure alarmConfiguration is not null
        if (mAlarmConfiguration == null) {
            Logger.error("AlarmConfiguration is null in onSnooze - creating fallback configuration");
            mAlarmConfiguration = alarmConfigProvider.createFallbackConfiguration(mAlarmId);
        }

        // Show snooze confirmation
        if (action != AlarmAction.AlarmActivity && isTest) {
            Toast.makeText(getApp(), getApp().getResources().getQuantityString(
                R.plurals.alarmScreen_snoozeMessage,
                mAlarmConfiguration.getSnoozeLengthMinutes(),
                Integer.valueOf(mAlarmConfiguration.getSnoozeLengthMinutes())),
                Toast.LENGTH_LONG).show();
        }

        // Unlike dismiss, onSnoozeDispatched stops the service right after calling the snooze
        // helper, with no completion callback.
        this.actionDispatcher.dispatchSnooze(() -> onSnoozeDispatched(isTest));
    }

    private Unit onSnoozeDispatched(boolean isTest) {
        AlarmServiceHelpersKt.snoozeAlarm(this, mAlarmId, mAlarmConfiguration.getCurrentSnoozeCount(), getElapsedTime(),
                mAlarmConfiguration.getSnoozeLengthMinutes(), isTest);
        stopForeground(true);
        stopSelf();
        return Unit.INSTANCE;
    }

    /**
     * Stop the klaxon (alarm sound/vibration).
     * Simple delegation to AlarmKlaxon.
     */
    private void stopKlaxonSound() {
        AlarmKlaxon.stop(this.getBaseContext());
    }

}
