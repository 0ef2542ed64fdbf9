/*
 * Marks the ringtones screen as an ActionEvent named "RingtonesScreen" and lets
 * StorageItemDefaults supply its sections, pages and availability.
 */
package app.screen

import app.analytics2.DispatchProvider
import app.event.ActionEvent
import app.repo.StorageItemDefaults

class RingtonesScreenKey : ActionEvent {
    /**
     * This is a getter, so StorageItemDefaults is asked again with this instance on every read.
     */
    override val sections get() = StorageItemDefaults.sectionsOf(this)
    override val pages   get() = StorageItemDefaults.pagesOf(this)
    override fun name(kit: DispatchProvider) = "RingtonesScreen"
    override fun label(kit: DispatchProvider) = name(kit)
    override fun isAvailable(kit: DispatchProvider) = StorageItemDefaults.isAvailableFor(this, kit)
}
