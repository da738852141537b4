// Stand-in for a dependency-injection binding that components are built with.
package app.collect;

public class ComponentBinding {
}
