// Stand-in for androidx.webkit's feature registry: the features here, and the feature names the
// installed WebView reports (none: no WebView support library is loaded in this host).
package app.compat;

import java.util.HashSet;
import java.util.Set;

public class FeatureRegistry {
    public static final Set<String> webViewFeatures = new HashSet<>();

    public static final WebViewFeature MESSAGE_PAYLOAD = new WebViewFeature("WEB_MESSAGE_ARRAY_BUFFER", "WEB_MESSAGE_ARRAY_BUFFER");
}
