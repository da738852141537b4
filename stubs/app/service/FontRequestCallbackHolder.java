// Stand-in for a library's request result holder: it keeps the last response it is handed.
package app.service;

import java.io.IOException;
import java.util.Map;

public class FontRequestCallbackHolder {
    public String url;
    public int code;
    public IOException error;
    public byte[] body;
    public Map headers;

    public void handleResponse(String url, int code, IOException error, byte[] body, Map headers) {
        this.url = url;
        this.code = code;
        this.error = error;
        this.body = body;
        this.headers = headers;
    }
}
