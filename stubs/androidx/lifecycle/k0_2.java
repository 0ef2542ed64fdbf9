// androidx.lifecycle.k0_2 stands for androidx.lifecycle.Observer; a(value) is its onChanged.
package androidx.lifecycle;

public interface k0_2 extends Observer<Object> {
    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}
