/*
 * Captures ten values: a product id, a billing state, a product list, the activity, four c6_2
 * states, a PurchaseViewModel.Feature and a y0_2. On invoke, it casts its one argument to f0.q0_2
 * and passes everything to SubscriptionActivity.buildLazyContentWrapper, returning that result.
 * The references are fixed at construction, so using a different list or state object needs a new
 * instance.
 */
package app.purchase.callbacks;

import com.quanobex.moonworshipper.ui.purchase.PurchaseViewModel;
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;

import ui.lazy.list.y0_2;

import i0.h1_2;

import j1.c6_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SubscriptionPurchaseLambda implements Function1 {
    public final SubscriptionActivity activity;
    public final h1_2 $billingState;
    public final PurchaseViewModel.Feature $offer;
    public final y0_2 $pending;
    public final c6_2 $priceState;
    public final String $productId;
    public final List $products;
    public final c6_2 $purchaseState;
    public final c6_2 $restoreState;
    public final c6_2 $trialState;
    
    public SubscriptionPurchaseLambda(final String $productId, final h1_2 $billingState, final List $products, final SubscriptionActivity activity, final c6_2 $priceState, final c6_2 $trialState, final c6_2 $restoreState, final c6_2 $purchaseState, final PurchaseViewModel.Feature $offer, final y0_2 $pending) {
        this.$productId = $productId;
        this.$billingState = $billingState;
        this.$products = $products;
        this.activity = activity;
        this.$priceState = $priceState;
        this.$trialState = $trialState;
        this.$restoreState = $restoreState;
        this.$purchaseState = $purchaseState;
        this.$offer = $offer;
        this.$pending = $pending;
    }
    
    @Override
    public final Object invoke(final Object o) {
        // The order follows the constructor, with the activity fourth and the c6_2 states as
        // price, trial, restore, purchase; they share a type, so reordering them would compile but
        // mix the states.
        return SubscriptionActivity.buildLazyContentWrapper(this.$productId, this.$billingState, this.$products, this.activity, this.$priceState, this.$trialState, this.$restoreState, this.$purchaseState, this.$offer, this.$pending, (f0.q0_2)o);
    }
}
