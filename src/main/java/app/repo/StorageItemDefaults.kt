package app.repo

import app.analytics2.DispatchProvider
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
}
