/*
 * A read-only List whose reads all go through size() and get(int), which subclasses supply, while
 * every mutator here throws UnsupportedOperationException. contains, indexOf, equals and hashCode
 * scan elements in index order. Iteration hands out IndexedListIterator cursors over this list,
 * and empty lists share one cursor over EmptyList. subList returns this, the shared empty list, or
 * a SubList view that maps its indexes back onto this list.
 */
package app.collect;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /**
     * Returned by listIterator for every empty list; it sits at 0 over EmptyList, so hasNext() is
     * false and it never yields an element.
     */
    public static final IndexedListIterator EMPTY_ITERATOR = new IndexedListIterator(EmptyList.INSTANCE, 0);

    @Override
    public int copyTo(Object[] dest) {
        int c = size();
        for (int i = 0; i < c; i++) {
            dest[i] = get(i);
        }
        return c;
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object element) {
        return indexOf(element) >= 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof List) {
                List list = (List) obj;
                int c = size();
                if (c == list.size()) {
                    // Equal sizes are already confirmed; random-access lists are compared index by
                    // index, and others are walked alongside this list's own cursor.
                    if (list instanceof RandomAccess) {
                        for (int i = 0; i < c; i++) {
                            Object o1 = get(i);
                            Object o2 = list.get(i);
                            // Two nulls match, a null matches only null, and otherwise the check
                            // is o1.equals(o2).
                            if (!(o1 == o2 || (o1 != null && o1.equals(o2)))) {
                                return false;
                            }
                        }
                        return true;
                    }
                    IndexedListIterator listIter = listIterator(0);
                    Iterator iterator = list.iterator();
                    // Returns true only when both sides run out at the same step; a mismatch, or
                    // one side ending first, breaks out to the false below.
                    while (true) {
                        if (listIter.hasNext()) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            Object o1 = listIter.next();
                            Object o2 = iterator.next();
                            if (!(o1 == o2 || (o1 != null && o1.equals(o2)))) {
                                break;
                            }
                        } else {
                            if (!iterator.hasNext()) {
                                return true;
                            }
                            break;
                        }
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public ImmutableList subList(int from, int to) {
        // After the range check, the full range returns this and an empty range returns the shared
        // EmptyList, so only a proper slice allocates a view. With size 5, subList(0,5) is this,
        // subList(2,2) is empty and subList(1,4) is a SubList at offset 1 with length 3.
        Preconditions.checkRange(from, to, size());
        int length = to - from;
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return EmptyList.INSTANCE;
        }
        return new SubList(this, from, length);
    }

    @Override
    public final IndexedListIterator listIterator(int start) {
        int c = size();
        // start may equal size, which puts the cursor after the last element.
        if (start < 0 || start > c) {
            throw new IndexOutOfBoundsException(Preconditions.outOfBoundsMessage(start, c, "index"));
        } else if (isEmpty()) {
            return EMPTY_ITERATOR;
        } else {
            return new IndexedListIterator(this, start);
        }
    }

    @Override
    public final int hashCode() {
        int c = size();
        // Starts at 1 and folds each element in as result*31 + hash, with int overflow wrapping.
        // [a, b] gives (31 + a)*31 + b; a null element makes get(i).hashCode() throw
        // NullPointerException.
        int result = 1;
        for (int i = 0; i < c; i++) {
            result = ((result * 31) + get(i).hashCode());
        }
        return result;
    }

    @Override
    public final int indexOf(Object o) {
        // A null argument is reported absent without scanning, so contains(null) is false.
        if (o == null) {
            return -1;
        }
        int c = size();
        for (int i = 0; i < c; i++) {
            if (o.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (o == null) {
            return -1;
        }
        // Scans from the end, so the highest matching index is the one returned.
        for (int i = size() - 1; i >= 0; i--) {
            if (o.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object o) {
        throw new UnsupportedOperationException();
    }
}
