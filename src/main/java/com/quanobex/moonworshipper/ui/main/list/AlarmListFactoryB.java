/*
 * A stateless no-argument function that returns the result of AdCardItem.noOpAction() on every
 * call.
 */
package com.quanobex.moonworshipper.ui.main.list;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class AlarmListFactoryB implements Function0 {
	@Override
	public final Object invoke() {
		return AlarmListComposeView.AdCardItem.noOpAction();
	}
}
