/*
 * Orders SubscriptionModel.PlanState objects by passing both sort orders to fp.a_2.d and returning
 * its result. Arguments that are not PlanState throw ClassCastException.
 */
package com.quanobex.moonworshipper.ui.purchase;

import java.util.Comparator;

public final /* synthetic */ class SubscriptionSortComparator implements Comparator {
	@Override
	public final int compare(Object first, Object second) {
		return fp.a_2.d(((SubscriptionModel.PlanState) first).getSortOrder(), ((SubscriptionModel.PlanState) second).getSortOrder());
	}
}
