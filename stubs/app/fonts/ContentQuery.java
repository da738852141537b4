// Stand-in for androidx.core's font provider query: query the provider, then close it.
package app.fonts;

import android.database.Cursor;
import android.net.Uri;

public interface ContentQuery {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
