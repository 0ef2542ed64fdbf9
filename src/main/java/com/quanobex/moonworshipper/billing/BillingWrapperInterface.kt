/*
 * Declares the billing contract: starting a purchase flow from an activity, and a listener told of
 * each purchased or restored product along with its price.
 */
package com.quanobex.moonworshipper.billing

import com.quanobex.moonworshipper.billing.product.WakeyProduct
import com.quanobex.moonworshipper.ui.base.BaseActivity

interface BillingWrapperInterface {

    fun launchPurchaseFlow(baseActivity: BaseActivity, product: WakeyProduct)

    interface ProductPurchasedListener {
        fun onProductPurchased(productId: String, price: Price, type: ProductPurchasedListener.Type)
        enum class Type { Purchased, Restored }
    }

    /**
     * The price is kept as text, and the currency code may be null.
     */
    data class Price(val price: String, val priceCurrencyCode: String?)

}
