/*
 * Adapts RingtonePickerActivity.PickerPages.createPickerContext to a Kotlin Function1 that takes a
 * Context. The activity, j2_2 and m2_2 values are fixed at construction, and each invoke casts its
 * argument to Context, so an argument of any other type throws ClassCastException.
 */
package com.quanobex.moonworshipper.ui.ringtones;

import android.content.Context;

import j1.j2_2;
import j1.m2_2;
import kotlin.jvm.functions.Function1;

final class PickerContextFunction implements Function1 {

    private final RingtonePickerActivity activity;
    private final j2_2 repository;
    private final m2_2 model;

    PickerContextFunction(RingtonePickerActivity activity, j2_2 repository, m2_2 model) {
        this.activity = activity;
        this.repository = repository;
        this.model = model;
    }

    @Override
    public final Object invoke(Object contextObj) {
        Context context = (Context) contextObj;
        return RingtonePickerActivity.PickerPages.createPickerContext(activity, repository, model, context);
    }
}
