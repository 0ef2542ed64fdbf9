/*
 * Marks the math challenge settings sheet as an ActionEvent named
 * "MathChallengeSettingsBottomSheet" and lets StorageItemDefaults supply its sections, pages and
 * availability.
 */
package app.screen

import app.analytics2.DispatchProvider
import app.event.ActionEvent
import app.repo.StorageItemDefaults

class MathChallengeSettingsSheetKey : ActionEvent {
    override val sections get() = StorageItemDefaults.sectionsOf(this)
    override val pages   get() = StorageItemDefaults.pagesOf(this)
    override fun name(kit: DispatchProvider) = "MathChallengeSettingsBottomSheet"
    override fun label(kit: DispatchProvider) = name(kit)
    /**
     * Availability depends on StorageItemDefaults, which is given this instance and the kit.
     */
    override fun isAvailable(kit: DispatchProvider) = StorageItemDefaults.isAvailableFor(this, kit)
}
