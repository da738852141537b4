// Stand-in for androidx.webkit's WebMessageListener: told of each message posted to the page.
package app.webkit;

import android.net.Uri;
import android.webkit.WebView;

import app.compat.ReplyProxy;

public interface WebMessageCallback {
    void onPostMessage(WebView view, WebMessageData message, Uri sourceOrigin, boolean isMainFrame, ReplyProxy replyProxy);
}
