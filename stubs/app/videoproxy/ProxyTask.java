// Stand-in for the Pangle SDK's video proxy task: a task under a key.
package app.videoproxy;

public class ProxyTask {
    public final int key;

    public ProxyTask(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
