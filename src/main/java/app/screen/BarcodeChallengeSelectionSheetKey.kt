/*
 * Marks the barcode challenge selection sheet as an ActionEvent named
 * "BarcodeChallengeSelectionBottomSheet" and lets StorageItemDefaults supply its sections, pages
 * and availability.
 */
package app.screen

import app.analytics2.DispatchProvider
import app.event.ActionEvent
import app.repo.StorageItemDefaults

class BarcodeChallengeSelectionSheetKey : ActionEvent {
    override val sections get() = StorageItemDefaults.sectionsOf(this)
    /**
     * This is a getter with nothing cached, so StorageItemDefaults is asked again on every read.
     */
    override val pages   get() = StorageItemDefaults.pagesOf(this)
    override fun name(kit: DispatchProvider) = "BarcodeChallengeSelectionBottomSheet"
    override fun label(kit: DispatchProvider) = name(kit)
    override fun isAvailable(kit: DispatchProvider) = StorageItemDefaults.isAvailableFor(this, kit)
}
