/*
 * Function0 that on invoke passes the stored owner to the static AlarmListViewModel.pause and
 * returns its result.
 */
package app.alarm8;

public final class PauseAdapter implements kotlin.jvm.functions.Function0 {
    public final AlarmListViewModel owner;

    public PauseAdapter(AlarmListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return AlarmListViewModel.pause(owner);
    }
}
