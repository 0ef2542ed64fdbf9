package com.quanobex.moonworshipper.ui.purchase;

import kotlinx.coroutines.CoroutineScope;

import ui.lazy.list.y0_2;

import j1.c6_2;

import kotlin.jvm.functions.Function0;

/**
 * Bundles the SubscriptionActivity, a y0_2 list state, a CoroutineScope and a c6_2 holder into a
 * no-argument callback. The callback hands all four to PurchaseBarVisibility.onPurchaseClick and
 * returns the result. Each instance keeps the values it was built with, so every invocation reuses
 * the same scope, list state and holder.
 */
public final /* synthetic */ class SubscriptionFactoryD implements Function0 {
	public final /* synthetic */ SubscriptionActivity activity;

	public final /* synthetic */ y0_2 listState;

	public final /* synthetic */ CoroutineScope scope;

	public final /* synthetic */ c6_2 state;

	public /* synthetic */ SubscriptionFactoryD(SubscriptionActivity subscriptionActivity, y0_2 listStateHolder, CoroutineScope coroutineScope, c6_2 stateHolder) {
		this.activity = subscriptionActivity;
		this.listState = listStateHolder;
		this.scope = coroutineScope;
		this.state = stateHolder;
	}

	@Override
	public final Object invoke() {
		return SubscriptionActivity.PurchaseBarVisibility.onPurchaseClick(this.activity, this.listState, this.scope, this.state);
	}
}
