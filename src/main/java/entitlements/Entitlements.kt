package entitlements

import cart.Sku

/**
 * The products the user owns, as the cart last reported them.
 */
class Entitlements {
    var products: List<Sku> = emptyList()
        private set

    fun setProducts(products: List<Sku>) {
        this.products = products.toList()
    }
}
