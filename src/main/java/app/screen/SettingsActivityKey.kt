/*
 * Marks the settings activity as an ActionEvent named "SettingsActivity" and takes its sections,
 * pages and availability from StorageItemDefaults.
 */
package app.screen

import app.analytics2.DispatchProvider
import app.event.ActionEvent
import app.repo.StorageItemDefaults

class SettingsActivityKey : ActionEvent {
    override val sections get() = StorageItemDefaults.sectionsOf(this)
    override val pages   get() = StorageItemDefaults.pagesOf(this)
    override fun name(kit: DispatchProvider) = "SettingsActivity"
    /**
     * The label returns the same string as name, whatever kit is passed.
     */
    override fun label(kit: DispatchProvider) = name(kit)
    override fun isAvailable(kit: DispatchProvider) = StorageItemDefaults.isAvailableFor(this, kit)
}
