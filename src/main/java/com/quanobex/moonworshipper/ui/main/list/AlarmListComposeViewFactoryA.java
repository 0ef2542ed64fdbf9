/*
 * Holds an AlarmListComposeView; when the no-argument function is invoked, it returns the result
 * of AdCardItem.openSubscriptionAction applied to that same view.
 */
package com.quanobex.moonworshipper.ui.main.list;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class AlarmListComposeViewFactoryA implements Function0 {
	public final /* synthetic */ AlarmListComposeView composeView;

	public /* synthetic */ AlarmListComposeViewFactoryA(AlarmListComposeView alarmListComposeView) {
		this.composeView = alarmListComposeView;
	}

	@Override
	public final Object invoke() {
		return AlarmListComposeView.AdCardItem.openSubscriptionAction(this.composeView);
	}
}
