// Stand-in for the Pangle SDK's HTTP response: an ok flag (uR), a body (Ht) and close().
package com.bytedance.sdk.component.NOt.ZRu;

public class oK {
    public final boolean ok;
    public final yBV body;
    public boolean closed;

    public oK(boolean ok, yBV body) {
        this.ok = ok;
        this.body = body;
    }

    /** True for a successful (2xx) response. */
    public boolean uR() {
        return ok;
    }

    /** The response body, or null when there is none. */
    public yBV Ht() {
        return body;
    }

    public void close() {
        closed = true;
        if (body != null) {
            body.close();
        }
    }
}
