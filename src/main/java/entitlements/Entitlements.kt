package entitlements

import cart.Sku

/**
 * The products the user owns, as the cart last reported them.
 */
class Entitlements {
    /** Told when the owned products change. */
    fun interface Listener { fun onEntitlementsChanged() }

    var products: List<Sku> = emptyList()
        private set

    fun setProducts(products: List<Sku>) {
        this.products = products.toList()
    }

    /** A Complete purchase unlocks every feature, any other product the enabled ones (FeatureLists). */
    fun isUnlocked(feature: features.Feature): Boolean = products.any {
        (if (it == Sku.Complete) cart.FeatureLists.getAllFeatures() else cart.FeatureLists.getEnabledFeatures()).contains(feature)
    }

    fun isLocked(feature: features.Feature): Boolean = !isUnlocked(feature)
}
