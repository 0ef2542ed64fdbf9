/*
 * A stateless one-argument function that casts its argument to FeatureModel and returns
 * PlansColumnItem.filterMatchingPlan's result. Other argument types throw ClassCastException.
 */
package com.quanobex.moonworshipper.ui.purchase;

import app.purchase.callbacks.FeatureModel;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class SubscriptionFactoryB implements Function1 {
	@Override
	public final Object invoke(Object feature) {
		return SubscriptionActivity.PlansColumnItem.filterMatchingPlan((FeatureModel) feature);
	}
}
