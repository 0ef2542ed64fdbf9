/*
 * Marks the alarm details sheet as an ActionEvent named "AlarmExpandedDetailsBottomSheet" and
 * takes its sections, pages and availability from StorageItemDefaults.
 */
package app.screen

import app.analytics2.DispatchProvider
import app.event.ActionEvent
import app.repo.StorageItemDefaults

class AlarmExpandedDetailsSheetKey : ActionEvent {
    override val sections get() = StorageItemDefaults.sectionsOf(this)
    override val pages   get() = StorageItemDefaults.pagesOf(this)
    override fun name(kit: DispatchProvider) = "AlarmExpandedDetailsBottomSheet"
    /**
     * The label ignores kit and repeats name, so editing that string changes both values.
     */
    override fun label(kit: DispatchProvider) = name(kit)
    override fun isAvailable(kit: DispatchProvider) = StorageItemDefaults.isAvailableFor(this, kit)
}
