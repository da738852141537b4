package search;

import androidx.appcompat.widget.SearchView;

/**
 * Called when a screen's search view closes, so the screen can show its title and full list again.
 */
public interface ReadyCallback extends SearchView.OnCloseListener {

    void onReady();

    @Override
    default boolean onClose() {
        onReady();
        // false lets the search view clear and collapse itself as usual.
        return false;
    }
}
