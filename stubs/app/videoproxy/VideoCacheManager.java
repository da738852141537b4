// Stand-in for the Pangle SDK's video cache manager: a singleton holding the preload size limit.
package app.videoproxy;

public class VideoCacheManager {
    private static final VideoCacheManager INSTANCE = new VideoCacheManager();

    public int maxPreloadSize;

    public static VideoCacheManager getInstance() {
        return INSTANCE;
    }
}
