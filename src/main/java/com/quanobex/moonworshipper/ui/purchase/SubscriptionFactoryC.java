package com.quanobex.moonworshipper.ui.purchase;

import kotlin.jvm.functions.Function0;

/**
 * A stateless no-argument function that returns the result of PlanPagerPage.getUnit() on every
 * call.
 */
public final /* synthetic */ class SubscriptionFactoryC implements Function0 {
	@Override
	public final Object invoke() {
		return SubscriptionActivity.PlansColumnItem.PlanPagerPage.getUnit();
	}
}
