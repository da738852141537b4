// Stand-in for the Pangle SDK's HTTP response body: its length (ZRu), its stream (mZ) and close().
package com.bytedance.sdk.component.NOt.ZRu;

import java.io.IOException;
import java.io.InputStream;

public class yBV {
    public final long length;
    public final InputStream stream;

    public yBV(long length, InputStream stream) {
        this.length = length;
        this.stream = stream;
    }

    /** The content length in bytes, -1 when unknown. */
    public long ZRu() {
        return length;
    }

    public InputStream mZ() {
        return stream;
    }

    public void close() {
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }
}
