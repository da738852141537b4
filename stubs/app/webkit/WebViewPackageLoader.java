// Stand-in for androidx.webkit's WebView package lookup before API 26: asks the platform's
// WebViewFactory for the loaded package by reflection.
package app.webkit;

import android.content.pm.PackageInfo;

import java.lang.reflect.InvocationTargetException;

public class WebViewPackageLoader {
    public static int initState;

    public static PackageInfo loadPackageInfo() throws ClassNotFoundException, IllegalAccessException,
            InvocationTargetException, NoSuchMethodException {
        Class<?> factory = Class.forName("android.webkit.WebViewFactory");
        return (PackageInfo) factory.getMethod("getLoadedPackageInfo").invoke(null);
    }
}
