// Stand-in for androidx.webkit's API 26 helper: the current WebView package from the platform.
package app.compat;

import android.content.pm.PackageInfo;
import android.webkit.WebView;

public class WebViewPackageCompat {

    public static PackageInfo getCurrentWebViewPackage() {
        return WebView.getCurrentWebViewPackage();
    }
}
