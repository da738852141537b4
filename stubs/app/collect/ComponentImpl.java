// Stand-in for a dependency-injection component: an instance source with its binding.
package app.collect;

import app.provider.InstanceSource;

public class ComponentImpl {
    public final InstanceSource source;
    public final ComponentBinding binding;

    public ComponentImpl(InstanceSource source, ComponentBinding binding) {
        this.source = source;
        this.binding = binding;
    }
}
