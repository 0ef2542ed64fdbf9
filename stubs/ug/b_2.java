// Stand-in for com.google.firebase.inject.Provider (Firebase components, obfuscated as ug.b_2; not
// served here).
package ug;

public interface b_2<T> {
    T get();
}
