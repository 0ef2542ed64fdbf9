package app.repo

import app.analytics2.DispatchProvider
import app.event.ActionEvent
import app.storage.StorageItem

/**
 * What a user property does unless it says otherwise: it goes to every dispatcher, with no
 * sources or tags of its own.
 */
object StorageItemDefaults {
    @JvmStatic
    fun isSyncable(item: StorageItem, dispatchProvider: DispatchProvider): Boolean = true

    @JvmStatic
    fun getSources(item: StorageItem): List<Any> = emptyList()

    @JvmStatic
    fun getTags(item: StorageItem): List<Any> = emptyList()

    /** A screen key goes to every dispatcher, with no sections or pages of its own. */
    @JvmStatic
    fun sectionsOf(event: ActionEvent): List<Any> = emptyList()

    @JvmStatic
    fun pagesOf(event: ActionEvent): List<Any> = emptyList()

    @JvmStatic
    fun isAvailableFor(event: ActionEvent, dispatchProvider: DispatchProvider): Boolean = true
}
