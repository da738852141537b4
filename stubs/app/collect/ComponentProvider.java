// Stand-in for a dependency-injection provider: get() returns the provided object.
package app.collect;

public interface ComponentProvider {
    Object get();
}
