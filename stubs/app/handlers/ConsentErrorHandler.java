// Stand-in for the consent (UMP) SDK's failure listener of a consent update.
package app.handlers;

/** Failure side of a consent update; consent is never refused here, so it is not called. */
public final class ConsentErrorHandler {

    /** The caller's number, kept as given. */
    public final int kind;

    public ConsentErrorHandler(int kind) {
        this.kind = kind;
    }
}
