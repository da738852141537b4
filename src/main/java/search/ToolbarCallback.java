package search;

import androidx.appcompat.widget.SearchView;

/**
 * Receives every change of a search view's query text.
 */
public interface ToolbarCallback extends SearchView.OnQueryTextListener {

    void onQueryChanged(String query);

    @Override
    default boolean onQueryTextChange(String query) {
        onQueryChanged(query);
        return true;
    }

    @Override
    default boolean onQueryTextSubmit(String query) {
        return false;
    }
}
