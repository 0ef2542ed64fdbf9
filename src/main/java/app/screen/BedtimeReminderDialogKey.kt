/*
 * Marks the bedtime reminder dialog as an ActionEvent named "BedtimeReminderDialog" and takes its
 * sections, pages and availability from StorageItemDefaults.
 */
package app.screen

import app.analytics2.DispatchProvider
import app.event.ActionEvent
import app.repo.StorageItemDefaults

class BedtimeReminderDialogKey : ActionEvent {
    override val sections get() = StorageItemDefaults.sectionsOf(this)
    override val pages   get() = StorageItemDefaults.pagesOf(this)
    /**
     * The name is a constant string, and the kit argument plays no part in it.
     */
    override fun name(kit: DispatchProvider) = "BedtimeReminderDialog"
    override fun label(kit: DispatchProvider) = name(kit)
    override fun isAvailable(kit: DispatchProvider) = StorageItemDefaults.isAvailableFor(this, kit)
}
