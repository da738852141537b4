// Stand-in for androidx.core's node provider for API 26 and up.
package app.accessibility;

public class NodeProviderApi26 extends NodeProviderBase {

    public NodeProviderApi26(Object source) {
        super(source);
    }
}
