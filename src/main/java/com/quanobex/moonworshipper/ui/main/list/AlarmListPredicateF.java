/*
 * A two-argument function bound to an AlarmListViewModel. It casts the first argument to
 * AlarmUiModel and the second to Boolean, then forwards both to AlarmItem.onAlarmUpdated.
 * Arguments of other types throw ClassCastException.
 */
package com.quanobex.moonworshipper.ui.main.list;

import app.alarm8.AlarmListViewModel;
import app.alarm.ui.AlarmUiModel;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class AlarmListPredicateF implements Function2 {
	public final /* synthetic */ AlarmListViewModel viewModel;

	public /* synthetic */ AlarmListPredicateF(AlarmListViewModel alarmListViewModel) {
		this.viewModel = alarmListViewModel;
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		return AlarmListComposeView.AlarmItem.onAlarmUpdated(this.viewModel, (AlarmUiModel) object, (Boolean) object2);
	}
}
