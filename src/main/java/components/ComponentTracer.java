/*
 * Makes each named component's creation run inside a trace section carrying its name.
 * processRegistrar gives such components a TraceWrapper as their factory. The wrapper's create
 * calls invokeTraced, which pushes the name, runs the component's original factory and pops the
 * name afterwards.
 */
package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import vf.Component;
import vf.ComponentContainer;
import vf.ComponentRegistrarProcessor;

public class ComponentTracer implements ComponentRegistrarProcessor {
    /**
     * The finally block pops even when the factory throws, so every push is matched by a pop.
     */
    public static Object invokeTraced(String name, Component component, ComponentContainer container) {
        try {
            FirebaseTrace.pushTrace(name);
            return component.getFactory().create(container);
        } finally {
            FirebaseTrace.popTrace();
        }
    }

    // Wraps the factory of every named component so that its creation is traced.
    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        List<Component<?>> components = new ArrayList<>();
        for (Component<?> component : registrar.getComponents()) {
            String componentName = component.getName();
            if (componentName != null) {
                // The wrapper receives the component before withFactory replaces it, so
                // invokeTraced reaches the original factory rather than the wrapper itself.
                component = component.withFactory(new TraceWrapper(componentName, component));
            }
            components.add(component);
        }
        return components;
    }
}
