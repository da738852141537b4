// Stand-in for androidx.webkit's internal WebView feature: supported by the framework (from some
// API level, per feature) or by the WebView package when it reports the feature.
package app.compat;

public class WebViewFeature {
    public final String publicName;
    public final String webViewName;

    public WebViewFeature(String publicName, String webViewName) {
        this.publicName = publicName;
        this.webViewName = webViewName;
    }

    public boolean isSupportedByFramework() {
        return false;
    }

    public boolean isSupportedByWebView() {
        return FeatureRegistry.webViewFeatures.contains(webViewName);
    }
}
