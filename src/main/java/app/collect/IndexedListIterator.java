/*
 * A bidirectional cursor over an ImmutableList that reads through get(int) and rejects add and
 * set. index lies between elements: next() returns the element at index and moves past it, while
 * previous() steps back and returns the element it lands on. size is captured once in the
 * constructor, so the cursor's bounds stay fixed for its lifetime.
 */
package app.collect;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class IndexedListIterator extends UnmodifiableIterator implements ListIterator {
    public final int size;
    public int index;
    public final ImmutableList list;

    public IndexedListIterator(ImmutableList list, int start) {
        super();
        int size = list.size();
        if (start < 0 || start > size) {
            throw new IndexOutOfBoundsException(Preconditions.outOfBoundsMessage(start, size, "index"));
        }
        this.size = size;
        index = start;
        this.list = list;
    }

    public final Object getAt(int position) {
        return list.get(position);
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        // The bound is the size captured at construction, not a fresh list.size().
        return index < size;
    }

    @Override
    public final boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int current = index;
            // The index moves before the read: from index 2, next() returns element 2 and leaves
            // index 3.
            index = current + 1;
            return getAt(current);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // From index 3, previous() moves to 2 and returns element 2, so a following next()
            // returns that same element again.
            int current = index - 1;
            index = current;
            return getAt(current);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        return index - 1;
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
