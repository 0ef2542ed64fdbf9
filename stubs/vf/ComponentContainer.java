// Stand-in for com.google.firebase.components.ComponentContainer (Firebase components, named
// vf.ComponentContainer by the code; not served here).
package vf;

public interface ComponentContainer {
}
