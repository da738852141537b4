// Stand-in for the Pangle SDK's video proxy settings: flags, and the cache and context init stores.
package app.videoproxy;

import android.content.Context;

import app.diskcache.DiskCache;

public class ProxyConfig {
    public static boolean cacheEnabled;
    public static boolean preloadEnabled;
    public static int preloadMode;
    public static boolean debug;
    public static DiskCache diskCache;
    public static Context context;

    public static void init(DiskCache cache, Context ctx) {
        diskCache = cache;
        context = ctx;
    }
}
