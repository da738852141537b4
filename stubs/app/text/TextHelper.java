// Stand-in for appcompat's text view helper: the TextView it serves.
package app.text;

import android.widget.TextView;

public class TextHelper {
    public final TextView view;

    public TextHelper(TextView view) {
        this.view = view;
    }
}
