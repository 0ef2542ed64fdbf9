/*
 * Holds a MissingPermissionsActivity; when the no-argument function is invoked, it returns the
 * result of ScreenBody.finishWithResultBridge applied to that activity.
 */
package com.quanobex.moonworshipper.ui.permissions;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class MissingPermissionsFactoryB implements Function0 {
	public final /* synthetic */ MissingPermissionsActivity activity;

	public /* synthetic */ MissingPermissionsFactoryB(MissingPermissionsActivity missingPermissionsActivity) {
		this.activity = missingPermissionsActivity;
	}

	@Override
	public final Object invoke() {
		return MissingPermissionsActivity.ScreenBody.finishWithResultBridge(this.activity);
	}
}
