/*
 * Function0 that on invoke passes the stored owner to the static AlarmListViewModel.resume and
 * returns its result.
 */
package app.alarm8;

public final class ResumeAdapter implements kotlin.jvm.functions.Function0 {
    public final AlarmListViewModel owner;

    public ResumeAdapter(AlarmListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return AlarmListViewModel.resume(owner);
    }
}
