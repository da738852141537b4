// Stand-in for appcompat's delegate internals as its menu-mode callback uses them: the decor's
// toolbar and the wrapped window callback.
package app.appcompat;

import androidx.appcompat.widget.Toolbar;

public class AppCompatDelegateImpl {
    public final Decor decor;
    public final WindowCallbackWrapper windowCallback;

    public AppCompatDelegateImpl(Toolbar toolbar, WindowCallbackWrapper windowCallback) {
        this.decor = new Decor(toolbar);
        this.windowCallback = windowCallback;
    }

    /** The decor content: its toolbar. */
    public static class Decor {
        public final Toolbar toolbar;

        public Decor(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
