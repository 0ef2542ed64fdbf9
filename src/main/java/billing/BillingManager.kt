/*
 * Sets up the app's billing connection once, in the background, and tries again 5 seconds after a
 * failed attempt. Two atomic flags stop overlapping attempts: one marks an attempt in progress and
 * the other marks a finished setup. Once connected, every purchase callback records its sku in
 * app.productHolder. Only new purchases also start analytics tracking and notify the registered
 * listeners.
 */
package billing

import app.analytics.events.PurchaseSource
import cart.Product
import com.quanobex.moonworshipper.App
import device.DeviceCheck
import app.util.DayCounter
import app.util.EventBusHolder
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

object BillingManager {

    /**
     * SupervisorJob keeps one failed child coroutine, such as a tracking job, from cancelling the
     * other jobs in this scope.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * True while an attempt is pending; start returns early for other callers until it is cleared.
     */
    private val initializing = AtomicBoolean(false)
    /**
     * Set only after billingState is assigned on the main thread, so a true value means billing is
     * ready to use.
     */
    private val initialized = AtomicBoolean(false)

    /** Screens told of each purchase made now (not of restored ones). */
    private val listeners = CopyOnWriteArraySet<BillingListener>()

    interface BillingListener {
        fun onPurchaseCompleted()
    }

    fun addListener(listener: BillingListener) { listeners.add(listener) }

    fun removeListener(listener: BillingListener) { listeners.remove(listener) }

    @JvmStatic
    fun start(app: App) {
        if (initialized.get()) return
        // compareAndSet lets exactly one caller claim the attempt, even when several threads call
        // start at once.
        if (initializing.compareAndSet(false, true)) {
            if (!DeviceCheck.isSupported(app)) {
                // The flag is cleared with nothing launched, so a later start call checks the
                // device again.
                initializing.set(false)
                return
            }
            scope.launch {
                try {
                    connect(app)
                } catch (e: Exception) {
                    Logger.error(e, "Failed to initialize billing")
                    initializing.set(false)
                    // Retry after a pause unless initialization has completed meanwhile
                    delay(5000L)
                    if (!initialized.get()) {
                        initializing.set(false)
                        // Calling start again repeats the device check and claims a new attempt
                        // through compareAndSet.
                        start(app)
                    }
                }
            }
        }
    }

    private suspend fun connect(app: App) {

        withContext(Dispatchers.IO) {
            Logger.info("Starting async billing initialization")

            val listener = object : BillingContract.Listener {
                override fun onPurchase(
                    sku: String,
                    details: BillingContract.Price?,
                    type: BillingContract.Listener.Source
                ) {
                    val product = Product.fromSku(sku)
                    app.productHolder.addSku(sku)
                    // Any other source only records the sku, so restored purchases do not fire
                    // tracking or listener callbacks.
                    if (type == BillingContract.Listener.Source.Purchased) {
                        launchTracking(app, product)
                        listeners.forEach { it.onPurchaseCompleted() }
                    }
                }
            }

            val billing = BillingRepository(listener)
            billing.connect(app)

            // Assigning billingState before setting the flags means anyone who sees initialized as
            // true also sees the repository.
            withContext(Dispatchers.Main) {
                app.billingState = billing
                initialized.set(true)
                initializing.set(false)
                Logger.info("Billing initialization completed successfully")
            }
        }
    }

    private fun launchTracking(app: App, product: Product) {
        // Runs on the shared scope, so onPurchase returns without waiting for the DayCounter
        // subscription.
        scope.launch {
            try {
                // The callback sends one PurchaseSource event for each day count it receives.
                DayCounter.subscribeDaysListener(app) { delayDays: Long ->
                    app.analytics.trackEvents(PurchaseSource(product, delayDays, EventBusHolder.getEventBus()))
                }
            } catch (e: Exception) {
                Logger.error(e, "Error tracking purchase for product: ${product.productId()}")
            }
        }
    }
}
