/*
 * Marks the wakeup check sheet as an ActionEvent named "WakeupCheckBottomSheet" and lets
 * StorageItemDefaults supply its sections, pages and availability.
 */
package app.screen

import app.analytics2.DispatchProvider
import app.event.ActionEvent
import app.repo.StorageItemDefaults

class WakeupCheckSheetKey : ActionEvent {
    override val sections get() = StorageItemDefaults.sectionsOf(this)
    override val pages   get() = StorageItemDefaults.pagesOf(this)
    override fun name(kit: DispatchProvider) = "WakeupCheckBottomSheet"
    override fun label(kit: DispatchProvider) = name(kit)
    /**
     * Availability is decided by StorageItemDefaults from this instance together with the given
     * kit.
     */
    override fun isAvailable(kit: DispatchProvider) = StorageItemDefaults.isAvailableFor(this, kit)
}
