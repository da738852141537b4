/*
 * A read-only window of length elements in a parent list, starting at offset. get shifts each
 * index by offset and reads from the parent. The internal array methods add offset to the parent's
 * own start, so the window resolves to a slice of the parent's backing array.
 */
package app.collect;

public final class SubList extends ImmutableList {
    public final ImmutableList parent;
    public final transient int offset;
    public final transient int length;

    public SubList(ImmutableList immutableList, int offset, int length) {
        super();
        this.parent = immutableList;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int internalArrayEnd() {
        return parent.internalArrayStart() + offset + length;
    }

    @Override
    public final int internalArrayStart() {
        return parent.internalArrayStart() + offset;
    }

    @Override
    public final Object[] internalArray() {
        return parent.internalArray();
    }

    @Override
    public final ImmutableList subList(int from, int to) {
        // The bounds are checked against this view, then shifted by offset and asked of the
        // parent, so the result is built on the parent rather than on this view. With offset 2,
        // subList(1,3) becomes parent.subList(3,5).
        Preconditions.checkRange(from, to, length);
        int start = offset;
        return parent.subList(from + start, to + start);
    }

    @Override
    public final Object get(int position) {
        // Checked against this view's length, so an index past the window fails even when the
        // parent has an element there.
        Preconditions.checkIndex(position, length);
        return parent.get(position + offset);
    }

    @Override
    public final int size() {
        return length;
    }
}
