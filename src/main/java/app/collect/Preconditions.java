package app.collect;

/**
 * Argument checks for the read-only collections.
 */
public final class Preconditions {

    private Preconditions() {
    }

    /**
     * Throws NullPointerException when reference is null, else returns it.
     */
    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Checks 0 <= index < size and returns index.
     */
    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index, size, "index"));
        }
        return index;
    }

    /**
     * Checks 0 <= from <= to <= size, the bounds of a sub-range.
     */
    public static void checkRange(int from, int to, int size) {
        if (from < 0 || from > size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(from, size, "start index"));
        }
        if (to < from || to > size) {
            throw new IndexOutOfBoundsException(to < from
                    ? "end index (" + to + ") must not be less than start index (" + from + ")"
                    : outOfBoundsMessage(to, size, "end index"));
        }
    }

    /**
     * The message for an index outside 0..size, e.g. "index (5) must not be greater than size (3)".
     */
    public static String outOfBoundsMessage(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }
}
