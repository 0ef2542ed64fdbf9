/*
 * Function0 that on each invoke calls AlarmListViewModel.invokeLazy with the owner stored at
 * construction and returns its result.
 */
package app.alarm8;

public final class LazyOwnerInvoker implements kotlin.jvm.functions.Function0 {
    public final AlarmListViewModel owner;

    public LazyOwnerInvoker(AlarmListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return AlarmListViewModel.invokeLazy(owner);
    }
}
