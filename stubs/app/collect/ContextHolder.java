// Stand-in for a dependency-injection holder of the application context.
package app.collect;

import android.app.Application;

public class ContextHolder {
    public final Application application;

    public ContextHolder(Application application) {
        this.application = application;
    }
}
