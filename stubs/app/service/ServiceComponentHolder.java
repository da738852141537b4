// Stand-in for a dependency-injection service component: the service it was built for.
package app.service;

import android.app.Service;

public class ServiceComponentHolder {
    public final Service service;

    public ServiceComponentHolder(Service service) {
        this.service = service;
    }
}
