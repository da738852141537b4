// Stand-in for androidx CoordinatorLayout as DelegatingCallback uses it: a ViewGroup that keeps the
// last window insets (n) and whether it draws the status bar background (o); its children's
// behaviors take the insets.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.view.WindowInsetsHolder;

public class CoordinatorLayout extends ViewGroup {
    public WindowInsetsHolder n;
    public boolean o;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    /** What a child does on the layout's events; by default it leaves window insets as they are. */
    public static class Behavior {
        public WindowInsetsHolder onApplyWindowInsets(CoordinatorLayout parent, View child, WindowInsetsHolder insets) {
            return insets;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children fill the layout.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, r - l, b - t);
        }
    }
}
