package cart

/**
 * The kind of a product the user owns, from the Play product id it was bought under. The current
 * plans are the pricing-bucket subscriptions (com.wakey.subscription.*) and the one-time Complete
 * purchases (com.wakey.complete*), the ids AppConfig names; any other id is an older
 * subscription.
 */
enum class Sku {
    Subscription,
    Complete,
    GenericWakeySubscription;

    companion object {
        @JvmStatic
        fun create(sku: String): Sku = when {
            sku.startsWith("com.wakey.subscription.") -> Subscription
            sku.startsWith("com.wakey.complete") -> Complete
            else -> GenericWakeySubscription
        }
    }
}
