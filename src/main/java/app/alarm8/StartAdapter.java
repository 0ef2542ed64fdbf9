/*
 * Function0 that on invoke passes the stored owner to the static AlarmListViewModel.start and
 * returns its result.
 */
package app.alarm8;

public final class StartAdapter implements kotlin.jvm.functions.Function0 {
    public final AlarmListViewModel owner;

    public StartAdapter(AlarmListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return AlarmListViewModel.start(owner);
    }
}
