/*
 * Holds a SubscriptionActivity; when invoked with no arguments, it returns the result of
 * AppBarNavigationIcon.onNavigateBack for that activity, passed through unchanged.
 */
package com.quanobex.moonworshipper.ui.purchase;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class SubscriptionFactoryA implements Function0 {
	public final /* synthetic */ SubscriptionActivity activity;

	public /* synthetic */ SubscriptionFactoryA(SubscriptionActivity subscriptionActivity) {
		this.activity = subscriptionActivity;
	}

	@Override
	public final Object invoke() {
		return SubscriptionActivity.AppBarNavigationIcon.onNavigateBack(this.activity);
	}
}
