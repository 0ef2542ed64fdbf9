package cart

/**
 * A Play product, by its product id.
 */
data class Product(val id: String) {
    /** Only the one-time Complete purchases are not subscriptions. */
    val isSubscription: Boolean
        get() = Sku.create(id) != Sku.Complete

    fun productId(): String = id

    companion object {
        @JvmStatic
        fun fromId(id: String) = Product(id)

        @JvmStatic
        fun fromSku(sku: String) = Product(sku)
    }
}
