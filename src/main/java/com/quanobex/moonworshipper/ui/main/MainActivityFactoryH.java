/*
 * Holds a MainActivity; when invoked with no arguments it runs
 * MainActivity.BottomAdContent.onAdClick on it, then returns Kotlin's Unit as Function0 needs.
 */
package com.quanobex.moonworshipper.ui.main;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class MainActivityFactoryH implements Function0 {
	public final /* synthetic */ MainActivity activity;

	public /* synthetic */ MainActivityFactoryH(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final Object invoke() {
		MainActivity.BottomAdContent.onAdClick(this.activity);
		return kotlin.Unit.INSTANCE;
	}
}
