/*
 * Wraps the Play Billing client so the app can connect, look up prices, start purchases,
 * acknowledge them and restore owned items, and reports each result to a BillingContract.Listener.
 * connect builds the client with a purchases listener and starts the connection. When setup
 * succeeds, the connection listener marks the repository connected and restores purchases. New
 * purchases flow into handlePurchases, which asks for product details so the listener can receive
 * a price, then acknowledges any purchase not yet acknowledged. billingClient is lateinit, so the
 * query, launch and restore methods need connect to have run first.
 */
package billing

import android.app.Activity
import cart.Product
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.quanobex.moonworshipper.App
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.Logger

class BillingRepository(private val listener: BillingContract.Listener) : BillingContract {
    /**
     * Assigned only in connect; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Written only through setConnected, which the connection callbacks call, and read by
     * isConnected.
     */
    private var connected = false

    /**
     * Returns SUBS when Product marks the id as a subscription and INAPP otherwise; every product
     * query in this class builds its type this way.
     */
    private fun String.toProductType() =
        if (Product.fromId(this).isSubscription) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP

    /**
     * Restores purchases on every successful setup, so each reconnect reports owned items again
     * with Source.Restored.
     */
    private class ConnectionListener(private val billing: BillingRepository) : BillingClientStateListener {
        override fun onBillingSetupFinished(result: BillingResult) {
            Logger.d("Billing setup finished with response code: ${result.responseCode}")
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                billing.setConnected(true)
                billing.restorePurchases()
            } else {
                Logger.w("Billing setup failed with response code: ${result.responseCode}, message: ${result.debugMessage}")
            }
        }

        override fun onBillingServiceDisconnected() {
            Logger.w("Billing service disconnected")
            // A disconnect only clears the flag; nothing here starts a new connection.
            billing.setConnected(false)
        }
    }

    private class PurchasesUpdateListener(private val billing: BillingRepository) : PurchasesUpdatedListener {
        override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
            billing.handlePurchases(result, purchases)
        }
    }

    /**
     * Receives the details query made in handlePurchases and turns each product into an onPurchase
     * call with a price. A non-OK response is dropped without logging, and a product whose offer
     * details are null produces no callback.
     */
    private class ProductDetailsHandler(private val billing: BillingRepository) : ProductDetailsResponseListener {
        override fun onProductDetailsResponse(
            result: BillingResult,
            productDetails: MutableList<ProductDetails>
        ) {
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                productDetails.forEach {
                    val productId = it.productId
                    when (Product.fromId(productId).isSubscription) {
                        true -> it.subscriptionOfferDetails?.let { offers ->
                            val firstOffer = offers.first()
                            val price = firstOffer.pricingPhases.pricingPhaseList.first()
                            val priceString: String = price.formattedPrice
                            val currency: String = price.priceCurrencyCode
                            billing.listener.onPurchase(
                                productId,
                                BillingContract.Price(
                                        priceString,
                                        currency
                                ),
                                BillingContract.Listener.Source.Purchased
                            )
                        }
                        false -> it.oneTimePurchaseOfferDetails?.let { oneTime ->
                            billing.listener.onPurchase(
                                productId, BillingContract.Price(
                                    oneTime.formattedPrice, oneTime.priceCurrencyCode
                                ), BillingContract.Listener.Source.Purchased
                            )
                        }
                    }
                }
            }
        }
    }

    private class AcknowledgeResponseListener : AcknowledgePurchaseResponseListener {
        override fun onAcknowledgePurchaseResponse(result: BillingResult) {
            // The acknowledgement result is not used.
        }
    }

    /**
     * Passed as the onCancellation handler to resume, so it runs only if the waiting coroutine was
     * cancelled before it could receive the list; it only logs.
     */
    private object LogCancellation {
        fun logCancellation(t: Throwable) {
            Logger.d("Cancelled product details query")
        }
    }

    /**
     * Connects the callback API to the suspending queryProductDetails. An OK response resumes with
     * the list, which may be empty; any other code resumes with an IllegalStateException that
     * names the product id.
     */
    private class ProductDetailsCallback(
        private val cont: CancellableContinuation<List<ProductDetails>>,
        private val product: Product
    ) :
        ProductDetailsResponseListener {
        override fun onProductDetailsResponse(
            result: BillingResult,
            productDetailsList: MutableList<ProductDetails>
        ) {
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                cont.resume(productDetailsList, LogCancellation::logCancellation)
            } else
                cont.resumeWithException(IllegalStateException("Could not get product details for ${product.id}: ${result.debugMessage}"))
        }
    }

    private fun handlePurchases(
        result: BillingResult,
        purchases: List<Purchase>?
    ) {
        // Only an OK result with a non-null list is processed; USER_CANCELED is logged at info
        // level and every other code as a warning.
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            // A fresh scope is made for each call, so this work is tied to no lifecycle and keeps
            // running after its caller is gone.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // Pending purchases are filtered out here, so they are neither priced nor
                    // acknowledged until an update arrives with state PURCHASED.
                    val purchased = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    if (purchased.isEmpty()) return@launch

                    // Adds one query entry per product id of each purchase, so a purchase covering
                    // two products adds two entries.
                    val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(
                        purchased.flatMap { purchase ->
                            purchase.products.map { productId ->
                                QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
                                    .setProductType(productId.toProductType()).build()
                            }
                        }
                    ).build()

                    // Move to main thread for billing client call
                    withContext(Dispatchers.Main) {
                        // The call returns at once and prices reach the listener later through
                        // ProductDetailsHandler, so the acknowledgements below do not wait for
                        // pricing.
                        billingClient.queryProductDetailsAsync(
                            queryProductDetailsParams,
                            ProductDetailsHandler(this@BillingRepository)
                        )
                    }

                    // Only purchases not yet acknowledged are sent, and the acknowledgement result
                    // is ignored.
                    purchased.forEach { purchase ->
                        if (!purchase.isAcknowledged) {
                            val acknowledgeParams =
                                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                            billingClient.acknowledgePurchase(
                                acknowledgeParams.build(),
                                AcknowledgeResponseListener()
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Catches only exceptions thrown inside this coroutine, not those thrown later
                    // inside billing callbacks.
                    Logger.e(e, "Error processing billing result")
                }
            }
        } else if (result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Logger.i("User cancelled payment flow")
        } else {
            Logger.w("Billing error code ${result.responseCode} - ${result.debugMessage}")
        }
    }

    override suspend fun queryProductDetails(product: Product): List<ProductDetails> {
        // Suspends until ProductDetailsCallback resumes it. Cancelling the caller does not cancel
        // the Play query, whose late result then goes to LogCancellation.
        return suspendCancellableCoroutine { cont ->
            val productList = listOf(
                QueryProductDetailsParams.Product.newBuilder().setProductId(product.id)
                    .setProductType(product.id.toProductType())
                    .build()
            )

            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()

            val callback = ProductDetailsCallback(cont, product)
            billingClient.queryProductDetailsAsync(params, callback)
        }
    }

    /**
     * An offer token is set only when non-null. The BillingResult from launchBillingFlow is
     * discarded, and the purchase outcome arrives later through PurchasesUpdateListener and
     * handlePurchases.
     */
    override fun launchPurchaseFlow(
        activity: Activity,
        productDetails: ProductDetails,
        offerToken: String?
    ) {
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
                    .apply {
                        offerToken?.let { setOfferToken(it) }
                    }.build())
            )
            .build()
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * Queries in-app items and subscriptions at the same time through the suspending
     * queryPurchasesAsync extension, then joins the lists with in-app items first. Each purchased
     * item is reported on the main thread with a null price and Source.Restored, and pending ones
     * are skipped. If either query throws, the catch logs the error and nothing is reported.
     */
    override fun restorePurchases() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                run {
                    val inapp = async {
                        billingClient.queryPurchasesAsync(
                            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
                        ).purchasesList
                    }
                    val subs = async {
                        billingClient.queryPurchasesAsync(
                            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
                        ).purchasesList
                    }
                    inapp.await() + subs.await()
                }.forEach {
                    if (it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        withContext(Dispatchers.Main) {
                            // Only the first sku is reported, so a purchase covering several
                            // products restores just one.
                            listener.onPurchase(
                                sku = it.skus.first(),
                                price = null,
                                source = BillingContract.Listener.Source.Restored,
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.e(e, "Error checking for existing purchases")
            }
        }
    }

    /**
     * Builds the client on the IO dispatcher. enablePendingPurchases lets pending purchases reach
     * the listener. startConnection returns at once and the setup result arrives through
     * ConnectionListener. Calling this again replaces the client.
     */
    suspend fun connect(app: App) {
        withContext(Dispatchers.IO) {
            Logger.d("Creating BillingClient on background thread")
            billingClient = BillingClient.newBuilder(app)
                .enablePendingPurchases()
                .setListener(PurchasesUpdateListener(this@BillingRepository))
                .build()
            Logger.d("Starting billing client connection")
            billingClient.startConnection(ConnectionListener(this@BillingRepository))
        }
    }

    /**
     * Reflects the last connection callback; it is false until setup succeeds and again after a
     * disconnect.
     */
    override fun isConnected(): Boolean {
        return connected
    }

    /**
     * Public, so code outside the connection listener can also change the flag.
     */
    fun setConnected(connected: Boolean) {
        this.connected = connected
    }
}
