// Stand-in for androidx.core's ViewCompat: its per-view map.
package app.view;

import android.view.View;

import java.util.WeakHashMap;

public class ViewCompat {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();
}
