// Stand-in for com.google.firebase.components.ComponentFactory (Firebase components, obfuscated as
// vf.h_2; not served here): create is named a.
package vf;

public interface h_2 {
    Object a(e_2 container);
}
