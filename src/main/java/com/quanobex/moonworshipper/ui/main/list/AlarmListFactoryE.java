/*
 * Captures a view model together with one list item, so each row gets its own no-argument
 * callback. The callback passes both to AlarmItem.onAlarmToggled and returns that result
 * unchanged.
 */
package com.quanobex.moonworshipper.ui.main.list;

import app.alarm8.AlarmListItem;
import app.alarm8.AlarmListViewModel;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class AlarmListFactoryE implements Function0 {
	public final /* synthetic */ AlarmListViewModel viewModel;

	public final /* synthetic */ AlarmListItem item;

	public /* synthetic */ AlarmListFactoryE(AlarmListViewModel alarmListViewModel, AlarmListItem alarmListItem) {
		this.viewModel = alarmListViewModel;
		this.item = alarmListItem;
	}

	@Override
	public final Object invoke() {
		return AlarmListComposeView.AlarmItem.onAlarmToggled(this.viewModel, this.item);
	}
}
