/*
 * Decides whether algorithmic darkening can be used. The framework path needs API 33 (TIRAMISU).
 * The WebView path starts from the base class's answer. Only on devices below API 29, it also
 * requires the installed WebView package's leading version number to be at least 105. The package
 * info comes from WebViewPackageCompat on API 26 and later, or from WebViewPackageLoader before
 * that.
 */
package app.compat;

import android.content.pm.PackageInfo;
import android.os.Build;

import app.webkit.WebViewPackageLoader;

import java.lang.reflect.InvocationTargetException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFeature extends WebViewFeature
{

    public final Pattern versionPattern = Pattern.compile("\\A\\d+");

    public AlgorithmicDarkeningFeature()
    {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
    }

    @Override
    public final boolean isSupportedByFramework()
    {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    @Override
    public final boolean isSupportedByWebView()
    {
        boolean supported = super.isSupportedByWebView();
        if (supported && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            int initState = WebViewPackageLoader.initState;
            PackageInfo packageinfo;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                packageinfo = WebViewPackageCompat.getCurrentWebViewPackage();
            } else {
                packageinfo = null;
                try {
                    packageinfo = WebViewPackageLoader.loadPackageInfo();
                } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                }
            }
            // A reflection failure above leaves packageinfo null, which reports no support.
            if (packageinfo == null)
            {
                return false;
            } else
            {
                Matcher matcher = versionPattern.matcher(packageinfo.versionName);
                return matcher.find() && Integer.parseInt(packageinfo.versionName.substring(matcher.start(), matcher.end())) >= 105;
            }
        } else
        {
            return supported;
        }
    }
}
