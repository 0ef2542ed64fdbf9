/*
 * A one-argument function that holds the item list, the NightstandActivity and a c6_2 value. When
 * invoked with a q0_2 argument, it passes all four to ScreenContent.itemsContent and returns the
 * result. The argument is cast, so any other type throws ClassCastException.
 */
package com.quanobex.moonworshipper.ui.nightstand;

import ui.lazy.list.q0_2;

import j1.c6_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class NightstandFactoryA implements Function1 {
	public final /* synthetic */ NightstandActivity activity;

	public final /* synthetic */ List items;

	public final /* synthetic */ c6_2 state;

	public /* synthetic */ NightstandFactoryA(List list, NightstandActivity nightstandActivity, c6_2 stateHolder) {
		this.items = list;
		this.activity = nightstandActivity;
		this.state = stateHolder;
	}

	@Override
	public final Object invoke(Object object) {
		return NightstandActivity.ScreenContent.itemsContent(this.items, this.activity, this.state, (q0_2) object);
	}
}
