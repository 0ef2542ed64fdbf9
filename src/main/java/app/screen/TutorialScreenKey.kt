/*
 * Marks the tutorial screen as an ActionEvent named "TutorialScreen" and lets StorageItemDefaults
 * supply its sections, pages and availability.
 */
package app.screen

import app.analytics2.DispatchProvider
import app.event.ActionEvent
import app.repo.StorageItemDefaults

class TutorialScreenKey : ActionEvent {
    /**
     * Both getters pass this instance to StorageItemDefaults on every read instead of storing a
     * value.
     */
    override val sections get() = StorageItemDefaults.sectionsOf(this)
    override val pages   get() = StorageItemDefaults.pagesOf(this)
    override fun name(kit: DispatchProvider) = "TutorialScreen"
    override fun label(kit: DispatchProvider) = name(kit)
    override fun isAvailable(kit: DispatchProvider) = StorageItemDefaults.isAvailableFor(this, kit)
}
