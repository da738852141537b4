// Stand-in for androidx.webkit's WebMessageCompat: a string or an ArrayBuffer message, with the
// ports it transfers.
package app.webkit;

import app.compat.DelegatingCallback;

public class WebMessageData {
    public final String data;
    public final byte[] arrayBuffer;
    public final DelegatingCallback[] ports;

    public WebMessageData(String data, DelegatingCallback[] ports) {
        this.data = data;
        this.arrayBuffer = null;
        this.ports = ports;
    }

    public WebMessageData(byte[] arrayBuffer, DelegatingCallback[] ports) {
        this.data = null;
        this.arrayBuffer = arrayBuffer;
        this.ports = ports;
    }
}
