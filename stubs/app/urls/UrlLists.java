// Stand-in for the Pangle SDK's URL list helper.
package app.urls;

import java.util.ArrayList;

public class UrlLists {

    /** The non-empty entries in order, or null when there are none. */
    public static ArrayList<String> fromArray(String[] urls) {
        if (urls == null) {
            return null;
        }
        ArrayList<String> list = new ArrayList<>(urls.length);
        for (String url : urls) {
            if (url != null && !url.isEmpty()) {
                list.add(url);
            }
        }
        return list.isEmpty() ? null : list;
    }
}
