// Stand-in for the Pangle SDK adapter's ad event callback: told when the ad is clicked or shown.
package app.adevents;

public interface AdEventCallback {
    void onClicked();

    void onShown();
}
