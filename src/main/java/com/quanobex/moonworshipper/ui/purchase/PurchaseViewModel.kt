/*
 * Loads up to two products from Play Billing, turns their details into Plans and exposes plans,
 * selection, loading and purchase state as read-only StateFlows. A listener is added to
 * BillingManager at construction and removed in onCleared. purchase only launches the billing
 * flow; the result arrives through that listener.
 */
package com.quanobex.moonworshipper.ui.purchase

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import billing.BillingManager
import cart.Product
import com.android.billingclient.api.ProductDetails
import com.quanobex.moonworshipper.App
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The plans of the subscription screen, read from Play Billing (App.billingState), and their
 * purchase. With billing not connected there are no plans, and nothing is ever purchased here:
 * isPurchased turns true only when BillingManager reports a purchase made now.
 */
class PurchaseViewModel(private val app: App) : ViewModel() {

    enum class PlanType { Subscription, OneTime }

    /**
     * For subscriptions, subtitle holds the billing period and offerToken the offer; one-time
     * plans have null for both.
     */
    data class Plan(
        val title: String,
        val subtitle: String?,
        val price: String,
        val recommended: Boolean,
        val type: PlanType,
        val productDetails: ProductDetails,
        val offerToken: String?,
    )

    data class PurchaseState(val isPurchased: Boolean = false)

    /** Sizes of the feature rows, in dp and sp, by the remote feature_row_size. */
    data class FeatureStyle(val iconSize: Int, val textSize: Int)

    private val mutablePlans = MutableStateFlow<List<Plan>>(emptyList())
    val plans: StateFlow<List<Plan>> = mutablePlans
    private val mutableSelectedPlan = MutableStateFlow<Plan?>(null)
    val selectedPlan: StateFlow<Plan?> = mutableSelectedPlan
    private val mutablePurchaseState = MutableStateFlow(PurchaseState())
    val purchaseState: StateFlow<PurchaseState> = mutablePurchaseState
    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading

    /**
     * Fixed at construction: "small" gives 24/14, "large" 40/18, and any other value 32/16.
     */
    val featureStyle: FeatureStyle = when (app.remoteConfigHolder.featureRowSize) {
        "small" -> FeatureStyle(24, 14)
        "large" -> FeatureStyle(40, 18)
        else -> FeatureStyle(32, 16)
    }

    private val purchaseListener = object : BillingManager.BillingListener {
        override fun onPurchaseCompleted() {
            // Never reset to false within this view model.
            mutablePurchaseState.value = PurchaseState(isPurchased = true)
        }
    }

    init {
        // The listener is added before plans load, so a completion during loading is not missed.
        BillingManager.addListener(purchaseListener)
        loadPlans()
    }

    /** The pricing-bucket subscription, and the one-time Complete purchase when remote config offers it. */
    private fun loadPlans() {
        // With no billing state, plans stay empty and loading never turns true.
        val billing = app.billingState ?: return
        val config = app.remoteConfigHolder
        // listOfNotNull drops the Complete product when the flag is off, leaving one query.
        val products = listOfNotNull(
            Product(config.tier1PricingBucket),
            Product(config.completePackage).takeIf { config.lifetimePurchaseEnabledFlag },
        )
        viewModelScope.launch {
            mutableLoading.value = true
            try {
                // flatMap because a query may return several details; details with no usable offer
                // are dropped. On an exception, the plans keep their earlier value.
                mutablePlans.value = products.flatMap { billing.queryProductDetails(it) }.mapNotNull { toPlan(it) }
                // Only subscriptions are marked recommended, so a subscription is chosen when
                // present, else the first one-time plan, else null.
                mutableSelectedPlan.value = mutablePlans.value.firstOrNull { it.recommended } ?: mutablePlans.value.firstOrNull()
            } catch (e: Exception) {
                Logger.e(e, "Could not load the plans")
            } finally {
                mutableLoading.value = false
            }
        }
    }

    private fun toPlan(details: ProductDetails): Plan? {
        // Only the first subscription offer is used.
        val offer = details.subscriptionOfferDetails?.firstOrNull()
        if (offer != null) {
            // The last phase is taken, so with an introductory phase followed by a regular one,
            // the regular price and period are shown.
            val phase = offer.pricingPhases.pricingPhaseList.last()
            return Plan(details.name, phase.billingPeriod, phase.formattedPrice, true, PlanType.Subscription, details, offer.offerToken)
        }
        val oneTime = details.oneTimePurchaseOfferDetails ?: return null
        return Plan(details.name, null, oneTime.formattedPrice, false, PlanType.OneTime, details, null)
    }

    fun selectPlan(plan: Plan) {
        mutableSelectedPlan.value = plan
    }

    fun purchase(activity: Activity, plan: Plan) {
        // Does nothing when billing is not connected.
        app.billingState?.launchPurchaseFlow(activity, plan.productDetails, plan.offerToken)
    }

    override fun onCleared() {
        // Without removal BillingManager would keep a reference to this cleared view model.
        BillingManager.removeListener(purchaseListener)
    }

    class Factory(private val app: App) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored; the result is always a PurchaseViewModel.
            @Suppress("UNCHECKED_CAST")
            return PurchaseViewModel(app) as T
        }
    }
}
