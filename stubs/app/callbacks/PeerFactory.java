// Stand-in for androidx.webkit's peer creator: kind 1 makes the ReplyProxy of a JS reply boundary.
package app.callbacks;

import app.compat.ReplyProxy;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class PeerFactory implements Callable<Object> {
    public final JsReplyProxyBoundaryInterface boundary;
    public final int kind;

    public PeerFactory(JsReplyProxyBoundaryInterface boundary, int kind) {
        this.boundary = boundary;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind != 1) {
            throw new IllegalArgumentException("unknown peer kind " + kind);
        }
        return new ReplyProxy(boundary);
    }
}
