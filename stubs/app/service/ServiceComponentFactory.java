// Stand-in for a dependency-injection service component builder: create() builds the component
// for a service; checkInitialized() rejects a missing one.
package app.service;

import android.app.Service;

public class ServiceComponentFactory {
    public final ServiceComponentHolder component;

    private ServiceComponentFactory(ServiceComponentHolder component) {
        this.component = component;
    }

    public static ServiceComponentFactory create(Service service, Object module, Object parent) {
        return new ServiceComponentFactory(new ServiceComponentHolder(service));
    }

    public static void checkInitialized(ServiceComponentHolder component) {
        if (component == null || component.service == null) {
            throw new IllegalStateException("service component not initialized");
        }
    }
}
