package billing

import android.app.Activity
import cart.Product
import com.android.billingclient.api.ProductDetails

/**
 * The app's connection to Play Billing, as BillingManager hands it to App.
 */
interface BillingContract {
    suspend fun queryProductDetails(product: Product): List<ProductDetails>

    fun launchPurchaseFlow(activity: Activity, productDetails: ProductDetails, offerToken: String?)

    fun restorePurchases()

    fun isConnected(): Boolean

    data class Price(val price: String, val priceCurrencyCode: String?)

    /** Told of each product the user owns: bought now, or found again on connecting. */
    interface Listener {
        fun onPurchase(sku: String, price: Price?, source: Source)

        enum class Source { Purchased, Restored }
    }
}
