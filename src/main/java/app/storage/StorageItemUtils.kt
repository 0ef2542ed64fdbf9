package app.storage

import app.analytics2.DispatchProvider

object StorageItemUtils {
    /** The item as the one property it sets. */
    @JvmStatic
    fun toMap(item: StorageItem, dispatchProvider: DispatchProvider): Map<String, Any> =
        mutableMapOf(item.key to item.value)
}
