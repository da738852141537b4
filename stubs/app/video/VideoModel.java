// Stand-in for the Pangle SDK's video model: its cache key (edo) and its source URL (sAl).
package app.video;

public class VideoModel {
    public final String key;
    public final String url;

    public VideoModel(String key, String url) {
        this.key = key;
        this.url = url;
    }

    public String edo() {
        return key;
    }

    public String sAl() {
        return url;
    }
}
