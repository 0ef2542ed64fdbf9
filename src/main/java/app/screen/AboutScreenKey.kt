/*
 * Marks the about screen as an ActionEvent named "AboutScreen" and passes sections, pages and
 * availability on to StorageItemDefaults.
 */
package app.screen

import app.analytics2.DispatchProvider
import app.event.ActionEvent
import app.repo.StorageItemDefaults

class AboutScreenKey : ActionEvent {
    /**
     * This is a getter, so each read calls StorageItemDefaults again with this instance.
     */
    override val sections get() = StorageItemDefaults.sectionsOf(this)
    override val pages   get() = StorageItemDefaults.pagesOf(this)
    override fun name(kit: DispatchProvider) = "AboutScreen"
    override fun label(kit: DispatchProvider) = name(kit)
    override fun isAvailable(kit: DispatchProvider) = StorageItemDefaults.isAvailableFor(this, kit)
}
