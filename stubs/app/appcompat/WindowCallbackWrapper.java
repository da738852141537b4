// Stand-in for appcompat's window callback wrapper: forwards the panel calls to the wrapped
// Window.Callback.
package app.appcompat;

import android.view.Menu;
import android.view.View;
import android.view.Window;

public class WindowCallbackWrapper {
    public final Window.Callback wrapped;

    public WindowCallbackWrapper(Window.Callback wrapped) {
        this.wrapped = wrapped;
    }

    public void onPanelClosed(int featureId, Menu menu) {
        wrapped.onPanelClosed(featureId, menu);
    }

    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return wrapped.onPreparePanel(featureId, view, menu);
    }

    public boolean onMenuOpened(int featureId, Menu menu) {
        return wrapped.onMenuOpened(featureId, menu);
    }
}
