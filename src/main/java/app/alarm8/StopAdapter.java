/*
 * Function0 that on invoke passes the stored owner to the static AlarmListViewModel.stop and
 * returns its result.
 */
package app.alarm8;

public final class StopAdapter implements kotlin.jvm.functions.Function0 {
    public final AlarmListViewModel owner;

    public StopAdapter(AlarmListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return AlarmListViewModel.stop(owner);
    }
}
