/*
 * Holds a MainActivity; when invoked, it returns whatever
 * MainActivity.NavToolbarContent.onMenuClick gives for it, passing that handler's result straight
 * to the caller.
 */
package com.quanobex.moonworshipper.ui.main;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class MainActivityFactoryI implements Function0 {
	public final /* synthetic */ MainActivity activity;

	public /* synthetic */ MainActivityFactoryI(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final Object invoke() {
		return MainActivity.NavToolbarContent.onMenuClick(this.activity);
	}
}
