// Stand-in for the consent (UMP) SDK's request parameters.
package app.options;

/** Options of a consent update. */
public final class ConsentOptions {

    /** The caller's number, kept as given. */
    public final int kind;

    public ConsentOptions(int kind) {
        this.kind = kind;
    }
}
