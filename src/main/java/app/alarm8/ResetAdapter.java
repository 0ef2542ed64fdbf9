/*
 * Function0 that on invoke passes the stored owner to the static AlarmListViewModel.reset and
 * returns its result.
 */
package app.alarm8;

public final class ResetAdapter implements kotlin.jvm.functions.Function0 {
    public final AlarmListViewModel owner;

    public ResetAdapter(AlarmListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return AlarmListViewModel.reset(owner);
    }
}
