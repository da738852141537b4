// Stand-in for Play Core's table of review error texts: message and documentation anchor per
// review error code. Only the code this host can produce (-1, no Play Store) is listed.
package errors;

import java.util.HashMap;

public final class ReviewErrors {

    public static final HashMap<Integer, String> messages = new HashMap<>();
    public static final HashMap<Integer, String> anchors = new HashMap<>();

    static {
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        anchors.put(-1, "ERROR_PLAY_STORE_NOT_FOUND");
    }

    private ReviewErrors() {
    }
}
