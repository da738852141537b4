package callback;

/**
 * Tells a list row which adapter owns it. kind names the list.
 */
public final class ItemClickListener {
    public final Object owner;
    public final int kind;

    public ItemClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
