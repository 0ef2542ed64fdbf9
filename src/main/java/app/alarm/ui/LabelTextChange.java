/*
 * Binds an m2_2 value and, for each invoke, casts the argument to String and passes both to
 * BarcodeLabelTextContent.updateLabelTextWrapper.
 */
package app.alarm.ui;

import j1.m2_2;

import kotlin.jvm.functions.Function1;

public final class LabelTextChange implements Function1 {
    public final m2_2 store;

    public LabelTextChange(m2_2 m) {
        store = m;
    }

    @Override
    public final Object invoke(Object input) {
        return BarcodeLabelTextContent.updateLabelTextWrapper(store, (String) input);
    }
}
