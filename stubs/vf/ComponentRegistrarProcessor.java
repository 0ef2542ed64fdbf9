// Stand-in for com.google.firebase.components.ComponentRegistrarProcessor (Firebase components,
// named vf.ComponentRegistrarProcessor by the code; not served here).
package vf;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentRegistrarProcessor {
    List<Component<?>> processRegistrar(ComponentRegistrar registrar);
}
