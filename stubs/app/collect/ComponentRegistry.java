// Stand-in for a dependency-injection registry: the binding set before first use (null until then).
package app.collect;

public class ComponentRegistry {
    public static ComponentBinding binding;
}
