/*
 * Builds the service component on first request and then reuses it. createServiceComponent
 * requires the service's application to be a GeneratedComponentHolder. It takes the ServiceHandler
 * entry point from that application and builds a component bound to this service.
 */
package hilt;

import android.app.Application;
import android.app.Service;

import zo.GeneratedComponentHolder;

/**
 * A holder for a Hilt-generated service component.
 */
public final class ServiceComponentManager implements GeneratedComponentHolder {
    private final Service service;
    /**
     * The field is read and written without a lock, so the build-once behaviour holds for calls
     * from a single thread.
     */
    private Object component;

    public ServiceComponentManager(Service service) {
        this.service = service;
    }

    private Object createServiceComponent() {
        Application application = service.getApplication();
        zo.Preconditions.c(
                application instanceof GeneratedComponentHolder,
                "Hilt service must be attached to an @HiltAndroidApp Application. Found: %s",
                application.getClass());
        ServiceHandler componentBuilder =
                ((ServiceHandler) ro.EntryPoints.get(application, ServiceHandler.class));
        return componentBuilder.builder().service(service).build();
    }

    @Override
    public Object generatedComponent() {
        // If creation throws, nothing is stored and the next call tries again.
        if (component == null) {
            component = createServiceComponent();
        }
        return component;
    }

    /**
     * An entry point giving access to the service component builder.
     */
    public interface ServiceHandler {
        app.builders.ServiceComponentBuilder builder();
    }
}
