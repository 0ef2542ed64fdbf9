/*
 * Marks the share screen as an ActionEvent named "ShareScreen" and lets StorageItemDefaults supply
 * its sections, pages and availability.
 */
package app.screen

import app.analytics2.DispatchProvider
import app.event.ActionEvent
import app.repo.StorageItemDefaults

class ShareScreenKey : ActionEvent {
    override val sections get() = StorageItemDefaults.sectionsOf(this)
    override val pages   get() = StorageItemDefaults.pagesOf(this)
    override fun name(kit: DispatchProvider) = "ShareScreen"
    override fun label(kit: DispatchProvider) = name(kit)
    /**
     * Availability is decided by StorageItemDefaults from this instance together with the kit.
     */
    override fun isAvailable(kit: DispatchProvider) = StorageItemDefaults.isAvailableFor(this, kit)
}
