// Stand-in for the Google Mobile Ads SDK's adaptive banner size type.
package app.sizing;

/** The kind of adaptive banner. */
public enum AdSizeType {
    ANCHORED
}
