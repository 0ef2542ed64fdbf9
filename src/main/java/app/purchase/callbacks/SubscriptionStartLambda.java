/*
 * Captures the activity, a y1.n_2 list state, a product id, a product list, a y0_2 selection and
 * an int padding. On each two-argument invoke, it forwards them, plus the arguments cast to j1.t_2
 * and Integer, to SubscriptionActivity.plansColumnWrapper.
 */
package app.purchase.callbacks;

import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity;

import ui.lazy.list.y0_2;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class SubscriptionStartLambda implements Function2 {
    public final SubscriptionActivity activity;
    public final y1.n_2 $listState;
    public final int $padding;
    public final String $productId;
    public final y0_2 $selection;
    public final List $products;
    
    public SubscriptionStartLambda(final SubscriptionActivity activity, final y1.n_2 $listState, final String $productId, final List $products, final y0_2 $selection, final int $padding) {
        this.activity = activity;
        this.$listState = $listState;
        this.$productId = $productId;
        this.$products = $products;
        this.$selection = $selection;
        this.$padding = $padding;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        // The argument order is activity, list state, product id, products, selection, padding,
        // which is the constructor order, not the field-declaration order.
        return SubscriptionActivity.plansColumnWrapper(this.activity, this.$listState, this.$productId, this.$products, this.$selection, this.$padding, (j1.t_2) o, (Integer) o1);
    }
}
