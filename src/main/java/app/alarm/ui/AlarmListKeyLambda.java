/*
 * One-argument function that casts each argument to String and passes it with the captured m2_2
 * state to AlarmLabelTextField.createTextChangeAction.
 */
package app.alarm.ui;

import kotlin.jvm.functions.Function1;

public final class AlarmListKeyLambda implements Function1 {
    public final j1.m2_2 textState;

    public AlarmListKeyLambda(j1.m2_2 textState) {
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object obj) {
        return AlarmLabelTextField.createTextChangeAction(this.textState, (String) obj);
    }
}
