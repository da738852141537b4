// Stand-in for the Google Mobile Ads SDK's ad size: a width and height in dp.
package app.admob;

/** A banner size in dp. */
public final class AdSize {

    /** Marker for an anchored adaptive banner: full width (-1), height chosen later (-2). */
    public static final AdSize ANCHORED = new AdSize(-1, -2);
    /** A size that cannot be used, e.g. when the screen height is unknown. */
    public static final AdSize INVALID = new AdSize(0, 0);

    public final int width;
    public final int height;
    /** Whether the ad may fill the width of its container. */
    public boolean fluid;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
