// Stand-in for com.google.firebase.components.ComponentContainer (Firebase components, obfuscated as
// vf.e_2; not served here).
package vf;

public interface e_2 {
}
