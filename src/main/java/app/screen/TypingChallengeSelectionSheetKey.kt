/*
 * Marks the typing challenge selection sheet as an ActionEvent named
 * "TypingChallengeSelectionBottomSheet" and takes its sections, pages and availability from
 * StorageItemDefaults.
 */
package app.screen

import app.analytics2.DispatchProvider
import app.event.ActionEvent
import app.repo.StorageItemDefaults

class TypingChallengeSelectionSheetKey : ActionEvent {
    override val sections get() = StorageItemDefaults.sectionsOf(this)
    override val pages   get() = StorageItemDefaults.pagesOf(this)
    override fun name(kit: DispatchProvider) = "TypingChallengeSelectionBottomSheet"
    /**
     * The label ignores kit and returns name, so the two values always match.
     */
    override fun label(kit: DispatchProvider) = name(kit)
    override fun isAvailable(kit: DispatchProvider) = StorageItemDefaults.isAvailableFor(this, kit)
}
