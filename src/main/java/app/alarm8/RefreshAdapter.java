/*
 * Function0 that on invoke passes the stored owner to the static AlarmListViewModel.refresh and
 * returns its result.
 */
package app.alarm8;

public final class RefreshAdapter implements kotlin.jvm.functions.Function0 {
    public final AlarmListViewModel owner;

    public RefreshAdapter(AlarmListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return AlarmListViewModel.refresh(owner);
    }
}
