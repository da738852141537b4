// Stand-in for a dependency-injection instance source: what a component is built from.
package app.provider;

public interface InstanceSource {
}
