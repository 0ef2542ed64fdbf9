/*
 * Function0 that on invoke passes the stored owner to the static AlarmListViewModel.release and
 * returns its result.
 */
package app.alarm8;

public final class ReleaseAdapter implements kotlin.jvm.functions.Function0 {
    public final AlarmListViewModel owner;

    public ReleaseAdapter(AlarmListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return AlarmListViewModel.release(owner);
    }
}
