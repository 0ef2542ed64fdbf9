// Stand-in for com.google.firebase.components.ComponentFactory (Firebase components, named
// vf.ComponentFactory by the code; not served here).
package vf;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
