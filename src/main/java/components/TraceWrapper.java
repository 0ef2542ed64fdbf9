/*
 * A ComponentFactory that keeps a name and the unwrapped component, and routes create through
 * ComponentTracer.invokeTraced so the original factory runs under that name.
 */
package components;

import vf.Component;
import vf.ComponentContainer;
import vf.ComponentFactory;

public final class TraceWrapper implements ComponentFactory {
    public final String name;
    public final Component component;

    public TraceWrapper(String name, Component component) {
        this.name = name;
        this.component = component;
    }

    @Override
    public final Object create(ComponentContainer container) {
        return ComponentTracer.invokeTraced(this.name, this.component, container);
    }
}
