/*
 * Static wrappers over android.webkit calls from API 28 and later: the WebView class loader and
 * looper, the data directory suffix, and tracing. Most of them pass their arguments straight to
 * the platform.
 */
package app.compat;

import android.os.Looper;
import android.webkit.TracingController;
import android.webkit.WebView;

import androidx.webkit.TracingConfig;

import app.runtime.Failures;

import java.io.OutputStream;
import java.util.concurrent.Executor;

public abstract class WebViewHelper {

    public static TracingController getTracingController()
    {
        return TracingController.getInstance();
    }

    public static ClassLoader getWebViewClassLoader()
    {
        return WebView.getWebViewClassLoader();
    }

    public static Looper getWebViewLooper(WebView webview)
    {
        return webview.getWebViewLooper();
    }

    public static boolean isTracing(TracingController tracingcontroller)
    {
        return tracingcontroller.isTracing();
    }

    public static void setDataDirectorySuffix(String s)
    {
        // The platform accepts this only before the first WebView in the process is initialized,
        // and throws IllegalStateException afterwards.
        WebView.setDataDirectorySuffix(s);
    }

    public static void startTracing(TracingController tracingcontroller, TracingConfig config)
    {
        Failures.raise();
        throw null;
    }

    public static boolean stopTracing(TracingController tracingcontroller, OutputStream outputstream, Executor executor)
    {
        // Returns false when tracing was not running at the time of the call.
        return tracingcontroller.stop(outputstream, executor);
    }
}
