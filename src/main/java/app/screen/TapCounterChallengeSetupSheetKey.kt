/*
 * Marks the tap counter setup sheet as an ActionEvent named "TapCounterChallengeSetupBottomSheet"
 * and takes its sections, pages and availability from StorageItemDefaults.
 */
package app.screen

import app.analytics2.DispatchProvider
import app.event.ActionEvent
import app.repo.StorageItemDefaults

class TapCounterChallengeSetupSheetKey : ActionEvent {
    override val sections get() = StorageItemDefaults.sectionsOf(this)
    override val pages   get() = StorageItemDefaults.pagesOf(this)
    /**
     * The name is a constant string, and the label repeats it unchanged.
     */
    override fun name(kit: DispatchProvider) = "TapCounterChallengeSetupBottomSheet"
    override fun label(kit: DispatchProvider) = name(kit)
    override fun isAvailable(kit: DispatchProvider) = StorageItemDefaults.isAvailableFor(this, kit)
}
