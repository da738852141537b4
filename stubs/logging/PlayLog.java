// Stand-in for Play Core's logger: writes formatted messages under the "PlayCore" log tag, each
// prefixed with its own tag.
package logging;

import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Locale;

public final class PlayLog {

    public final String tag;

    public PlayLog(String tag) {
        this.tag = tag;
    }

    public void info(String message, Object[] args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, message, args));
        }
    }

    public static String format(String tag, String message, Object[] args) {
        String text = message;
        if (args != null && args.length > 0) {
            try {
                text = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                text = message + " " + Arrays.toString(args);
            }
        }
        return tag + " : " + text;
    }
}
