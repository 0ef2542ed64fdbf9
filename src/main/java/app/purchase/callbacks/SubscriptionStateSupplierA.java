/*
 * Each invoke returns SubscriptionActivity.getPlanCountWrapper applied to the c6_2 state captured
 * at construction, computed again on every call.
 */
package app.purchase.callbacks;

import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;

import j1.c6_2;

import kotlin.jvm.functions.Function0;

public final class SubscriptionStateSupplierA implements Function0 {
    public final c6_2 $state;
    
    public SubscriptionStateSupplierA(final c6_2 $state) {
        this.$state = $state;
    }
    
    @Override
    public final Object invoke() {
        return SubscriptionActivity.getPlanCountWrapper(this.$state);
    }
}
