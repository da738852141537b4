// Stand-in for androidx.core's platform accessibility node provider: it keeps the source it asks
// for nodes.
package app.accessibility;

public class NodeProviderBase {
    public final Object source;

    public NodeProviderBase(Object source) {
        this.source = source;
    }
}
