/*
 * Holds a MainActivity; when invoked with no arguments it runs
 * MainActivity.ToolbarContent.onSettingsClick on it, then returns Kotlin's Unit as Function0
 * needs.
 */
package com.quanobex.moonworshipper.ui.main;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class MainActivityFactoryD implements Function0 {
	public final /* synthetic */ MainActivity activity;

	public /* synthetic */ MainActivityFactoryD(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final Object invoke() {
		MainActivity.ToolbarContent.onSettingsClick(this.activity);
		return kotlin.Unit.INSTANCE;
	}
}
