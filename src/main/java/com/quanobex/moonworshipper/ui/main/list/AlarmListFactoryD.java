/*
 * Holds an AlarmListViewModel; when invoked with no arguments, it returns the result of
 * HeaderItem.onHeaderActionRef for that view model.
 */
package com.quanobex.moonworshipper.ui.main.list;

import app.alarm8.AlarmListViewModel;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class AlarmListFactoryD implements Function0 {
	public final /* synthetic */ AlarmListViewModel viewModel;

	public /* synthetic */ AlarmListFactoryD(AlarmListViewModel alarmListViewModel) {
		this.viewModel = alarmListViewModel;
	}

	@Override
	public final Object invoke() {
		return AlarmListComposeView.HeaderItem.onHeaderActionRef(this.viewModel);
	}
}
