/*
 * Marks the challenge selection sheet as an ActionEvent named "ChallengeSelectionBottomSheet" and
 * lets StorageItemDefaults supply its sections, pages and availability.
 */
package app.screen

import app.analytics2.DispatchProvider
import app.event.ActionEvent
import app.repo.StorageItemDefaults

class ChallengeSelectionSheetKey : ActionEvent {
    override val sections get() = StorageItemDefaults.sectionsOf(this)
    override val pages   get() = StorageItemDefaults.pagesOf(this)
    override fun name(kit: DispatchProvider) = "ChallengeSelectionBottomSheet"
    /**
     * The label reuses name, so the label and the name can never differ.
     */
    override fun label(kit: DispatchProvider) = name(kit)
    override fun isAvailable(kit: DispatchProvider) = StorageItemDefaults.isAvailableFor(this, kit)
}
