package app.screen

import alarm.ads.AlarmActivityProvider
import app.analytics2.DispatchProvider
import app.event.ActionEvent
import app.repo.StorageItemDefaults

class ClassNameScreenKey : ActionEvent {
    override val sections get() = StorageItemDefaults.sectionsOf(this)
    override val pages   get() = StorageItemDefaults.pagesOf(this)
    // The screen is named after the simple name of the alarm activity class.
    override fun name(kit: DispatchProvider): String = AlarmActivityProvider.INSTANCE.activityClass.simpleName
    /**
     * Label tracks name, so renaming the alarm activity class changes both the name and label
     * reported.
     */
    override fun label(kit: DispatchProvider) = name(kit)
    override fun isAvailable(kit: DispatchProvider) = StorageItemDefaults.isAvailableFor(this, kit)
}
