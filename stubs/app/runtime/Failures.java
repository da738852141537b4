// Stand-in for a library's failure helper: raise() always throws.
package app.runtime;

public class Failures {

    public static void raise() {
        throw new UnsupportedOperationException("not supported");
    }
}
