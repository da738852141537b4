// Stand-in for a library's request listener: told when a request completes (url, HTTP code, error,
// body, headers).
package app.service;

import java.io.IOException;
import java.util.Map;

public interface ServiceLifecycleListener {
    void onRequestComplete(String url, int code, IOException error, byte[] body, Map headers);
}
