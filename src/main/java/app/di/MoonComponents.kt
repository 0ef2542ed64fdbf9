/*
 * Every component here keeps only the singleton MoonComponent. Each one builds lower-level objects
 * fresh on every inject or build call and reads shared values such as wakeySimplePrefs,
 * productHolder and gson from the singleton. The retained component's activity builder makes a
 * MoonActivityComponent. That component's factory-factory hands MoonViewModelComponent.Builder to
 * the default view-model factory, which then builds AlarmViewModel. The builders accept arguments
 * such as the activity, saved-state handle and view-model lifecycle, but build uses none of them.
 */
package app.di

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import alarm.AlarmViewModel
import app.alarm4.AlarmListenerHolder
import app.alarm5.LoadAlarmConfigurationUseCase
import app.alarm6.AlarmSensorManager
import app.alarm6.NotificationReceiverRegistrar
import app.alarms.AlarmRegistrar
import app.alarms.gate.AddAlarmGate
import app.alarms.gate.MaxAlarmsScreenLauncher
import app.alarms.gate.ShouldBlockAddingAlarmsInteractor
import alarm.internal.AlarmBroadcaster
import alarm.internal.AlarmWeatherViewModel
import app.di2.AppProvidersModule
import app.alarm.MainActivityFieldSetters
import com.quanobex.moonworshipper.features.bedtime_reminder.BedtimeReminderActivity
import app.bedtime.ActivityBinder
import com.quanobex.moonworshipper.ui.dialogs.WakeyTimePickerActivity
import app.dispatch.ActionDispatcher
import app.personality.InactionMonitor
import app.personality.NullPersonalityScorer
import app.personality.NullResponseProvider
import app.personality.PersonalityAudioManager
import com.quanobex.moonworshipper.alarm.AlarmService
import com.quanobex.moonworshipper.alarm.AlarmServiceInjector
import com.quanobex.moonworshipper.alarm.WakeyAlarmActivity
import com.quanobex.moonworshipper.ui.main.MainActivity
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import javax.inject.Provider

/**
 * The levels below the singleton [MoonComponent], written by hand where Hilt would generate them:
 * one retained component per activity, one component per activity and one per service; the
 * view-model level makes the view models the screens take from the default factory.
 */
class MoonRetainedComponent(private val app: MoonComponent) : AppServiceBase() {
    /**
     * Each retained component has one lifecycle, which is returned to Hilt's activity-retained
     * handling.
     */
    private val lifecycle = RetainedLifecycleImpl()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        private var activity: Activity? = null
        // Returns the same builder so calls can chain. The stored activity is never read.
        override fun activity(activity: Activity): ActivityComponentBuilder = apply { this.activity = activity }
        override fun build() = MoonActivityComponent(app)
    }
}

class MoonActivityComponent(private val app: MoonComponent) : AppComponent2() {

    /**
     * Each inject makes a new weather view model with a new weather source and API key store, but
     * with the singleton's key manager.
     */
    override fun inject(activity: WakeyAlarmActivity) {
        activity.viewModel = AlarmWeatherViewModel(
            activity.application,
            AppProvidersModule.provideWeatherSource(AppProvidersModule.provideWeatherApi()),
            AppProvidersModule.provideApiKeyStore(app.wakeySimplePrefs),
            app.openWeatherApiKeyManager,
        )
    }

    // The tree's only PersonalityScorer: no personality has an animation, so the screen shows none.
    override fun onReminder(activity: BedtimeReminderActivity) = ActivityBinder.bindTime(activity, NullPersonalityScorer())

    override fun handle(activity: WakeyTimePickerActivity) {}

    override fun inject(mainActivity: MainActivity) {
        // One interactor instance goes both to the field setter and into AddAlarmGate, so the
        // field and the gate hold the same object.
        val shouldBlock = ShouldBlockAddingAlarmsInteractor(
            app.productHolder,
            app.remoteConfigHolder,
            MaxAlarmsScreenLauncher(app.remoteConfigHolder, app.productHolder),
        )
        MainActivityFieldSetters.injectShouldBlockAddingAlarmsInteractor(mainActivity, shouldBlock)
        MainActivityFieldSetters.injectPreferences(mainActivity, app.remoteConfigHolder)
        MainActivityFieldSetters.injectOnNewObbeliaInteractor(mainActivity, AddAlarmGate(shouldBlock))
        // Clearing the nap changes what is scheduled, so the alarms are registered again.
        MainActivityFieldSetters.injectAlarmListeners(
            mainActivity,
            AlarmListenerHolder { AlarmRegistrar.registerForeground(mainActivity.applicationContext) },
        )
    }

    /**
     * The map names AlarmViewModel as the only class the view-model component provides, matching
     * getHiltViewModelMap below.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            mapOf(AlarmViewModel::class.java to true),
            MoonViewModelComponent.Builder(app),
        )
}

class MoonServiceComponent(private val app: MoonComponent) : AppHelperBase() {

    /**
     * Each call makes new scheduler, sensor, receiver, config, dispatcher and monitor objects for
     * the given service. Only userPrefsRepository, preferences and gson come from the singleton.
     */
    override fun inject(service: AlarmService) {
        AlarmServiceInjector.setAlarmScheduler(service, AlarmBroadcaster(service))
        AlarmServiceInjector.setSensorManager(service, AlarmSensorManager(service))
        AlarmServiceInjector.setKlaxonManager(service, NotificationReceiverRegistrar(service))
        AlarmServiceInjector.setAlarmConfigProvider(service, LoadAlarmConfigurationUseCase(service, app.userPrefsRepository))
        // ActionDispatcher binds to the main looper itself, whatever thread builds it.
        AlarmServiceInjector.setActionDispatcher(service, ActionDispatcher())
        AlarmServiceInjector.setInactionMonitor(
            service,
            InactionMonitor(PersonalityAudioManager(app.preferences, app.gson, NullResponseProvider())),
        )
    }
}

/**
 * Each map read makes a new provider, and each provider call builds a new AlarmViewModel from the
 * singleton's context, gson and lazyAlarmRepository.
 */
class MoonViewModelComponent(private val app: MoonComponent) : AppWidgetBase() {
    // The challenge view model that the alarm sheets' composables take from the default factory.
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        AlarmViewModel::class.java to Provider<ViewModel> { AlarmViewModel(app.context, app.gson, app.lazyAlarmRepository) },
    )

    /**
     * No view model here takes assisted arguments.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /**
     * Ignores the saved-state handle and lifecycle, so AlarmViewModel receives neither. Each build
     * makes a new component over the singleton.
     */
    class Builder(private val app: MoonComponent) : ViewModelComponentBuilder {
        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = this
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this
        override fun build() = MoonViewModelComponent(app)
    }
}
