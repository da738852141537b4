package app.widget;

import androidx.appcompat.widget.SearchView;

/**
 * A search view listener that acts on each change of the query text; submitting adds nothing.
 */
public interface ToolbarCallback extends SearchView.OnQueryTextListener {

    @Override
    default boolean onQueryTextSubmit(String query) {
        return false;
    }
}
