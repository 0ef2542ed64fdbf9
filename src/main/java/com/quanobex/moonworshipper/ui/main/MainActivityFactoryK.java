/*
 * Holds a MainActivity; when invoked, it returns whatever
 * MainActivity.NavToolbarContent.onTitleClick gives for it, passing that handler's result straight
 * to the caller.
 */
package com.quanobex.moonworshipper.ui.main;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class MainActivityFactoryK implements Function0 {
	public final /* synthetic */ MainActivity activity;

	public /* synthetic */ MainActivityFactoryK(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final Object invoke() {
		return MainActivity.NavToolbarContent.onTitleClick(this.activity);
	}
}
