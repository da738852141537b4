// Stand-in for appcompat's delegate internals as its menu callback uses them: the window, and
// closing the action menu.
package app.appcompat;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

public class AppCompatDelegateHolder {
    public Window window;

    public AppCompatDelegateHolder(Window window) {
        this.window = window;
    }

    public void closeActionMenu(MenuBuilder menu) {
        menu.close();
    }
}
