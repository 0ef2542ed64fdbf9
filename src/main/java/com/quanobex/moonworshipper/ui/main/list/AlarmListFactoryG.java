package com.quanobex.moonworshipper.ui.main.list;

import app.alarm8.AlarmListItem;
import app.alarm8.AlarmListViewModel;
import app.alarm8.ObbeliaAlarmUiModel;

import kotlin.jvm.functions.Function1;

/**
 * Binds the view model and the row item; the argument given at call time must be a
 * ObbeliaAlarmUiModel, or the cast throws.
 */
public final /* synthetic */ class AlarmListFactoryG implements Function1 {
	public final /* synthetic */ AlarmListViewModel viewModel;

	public final /* synthetic */ AlarmListItem item;

	public /* synthetic */ AlarmListFactoryG(AlarmListViewModel alarmListViewModel, AlarmListItem alarmListItem) {
		this.viewModel = alarmListViewModel;
		this.item = alarmListItem;
	}

	@Override
	public final Object invoke(Object object) {
		AlarmListViewModel alarmListViewModel = this.viewModel;
		AlarmListItem alarmListItem = this.item;
		return AlarmListComposeView.DeletableAlarmItem.onDeleteAction(alarmListViewModel, alarmListItem, (ObbeliaAlarmUiModel) object);
	}
}
