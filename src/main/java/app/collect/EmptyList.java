package app.collect;

/**
 * The shared empty list. ImmutableList.subList returns INSTANCE for an empty range.
 */
public final class EmptyList extends ImmutableList {
    public static final EmptyList INSTANCE = new EmptyList();

    private EmptyList() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException(Preconditions.outOfBoundsMessage(index, 0, "index"));
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public int copyTo(Object[] dest) {
        return 0;
    }
}
