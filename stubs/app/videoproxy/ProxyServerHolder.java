// Stand-in for the Pangle SDK's local video proxy server holder. There is no proxy server here:
// the holder only reports the state it is given (cache, server, state, port).
package app.videoproxy;

import app.diskcache.DiskCache;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ProxyServerHolder {
    private static final ProxyServerHolder INSTANCE = new ProxyServerHolder();

    public DiskCache cache;
    /** The server's handle; null while no server runs. */
    public Object server;
    /** 1 while the server runs. */
    public final AtomicInteger state = new AtomicInteger(0);
    public int port;
    public final AtomicBoolean started = new AtomicBoolean(false);
    /** The server thread's body; with no server it returns at once and leaves the state as it is. */
    public final Runnable serverLoop = () -> { };
    /** Running tasks by key. */
    public final Map<Integer, Set<ProxyTask>> runningTasks = new HashMap<>();

    public static ProxyServerHolder getInstance() {
        return INSTANCE;
    }

    public static String getHost() {
        return "127.0.0.1";
    }
}
