/*
 * Kotlin Function1 that casts its argument to a ViewPager and passes it, with the activity
 * captured at construction, to RingtonePickerActivity.PickerPages.setupViewPager; a non-ViewPager
 * argument throws ClassCastException.
 */
package com.quanobex.moonworshipper.ui.ringtones;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.functions.Function1;

final class PickerViewPagerFunction implements Function1 {

    private final RingtonePickerActivity activity;

    PickerViewPagerFunction(RingtonePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object pagerObj) {
        ViewPager pager = (ViewPager) pagerObj;
        return RingtonePickerActivity.PickerPages.setupViewPager(activity, pager);
    }
}
