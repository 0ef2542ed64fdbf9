/*
 * Bundles the SubscriptionActivity, a CoroutineScope and a y0_2 list state into a no-argument
 * callback that returns ScrollDownButtonContent.createScrollDownAction's result. The constructor
 * takes the scope before the list state, which differs from the field order, and the call passes
 * them in the constructor's order.
 */
package com.quanobex.moonworshipper.ui.purchase;

import kotlinx.coroutines.CoroutineScope;

import ui.lazy.list.y0_2;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class SubscriptionFactoryE implements Function0 {
	public final /* synthetic */ SubscriptionActivity activity;

	public final /* synthetic */ y0_2 listState;

	public final /* synthetic */ CoroutineScope scope;

	public /* synthetic */ SubscriptionFactoryE(SubscriptionActivity subscriptionActivity, CoroutineScope coroutineScope, y0_2 listStateHolder) {
		this.activity = subscriptionActivity;
		this.scope = coroutineScope;
		this.listState = listStateHolder;
	}

	@Override
	public final Object invoke() {
		return SubscriptionActivity.ScrollDownButtonContent.createScrollDownAction(this.activity, this.scope, this.listState);
	}
}
