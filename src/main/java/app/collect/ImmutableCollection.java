package app.collect;

import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.function.Predicate;

/**
 * Base of the read-only collections. Reading works as in AbstractCollection; every mutator throws
 * UnsupportedOperationException.
 */
public abstract class ImmutableCollection extends AbstractCollection {

    /**
     * Copies the elements into dest from index 0 and returns how many were copied. dest needs at
     * least size() slots.
     */
    public int copyTo(Object[] dest) {
        int i = 0;
        for (Object element : this) {
            dest[i++] = element;
        }
        return i;
    }

    /**
     * The array that backs this collection, or null when there is none. When it is not null, the
     * elements are internalArray()[internalArrayStart()] up to internalArrayEnd() (exclusive).
     */
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray() {
        Object[] result = new Object[size()];
        copyTo(result);
        return result;
    }

    @Override
    public final Object[] toArray(Object[] dest) {
        int size = size();
        if (dest.length < size) {
            dest = (Object[]) Array.newInstance(dest.getClass().getComponentType(), size);
        } else if (dest.length > size) {
            // As Collection.toArray says: the slot after the last element is set to null.
            dest[size] = null;
        }
        copyTo(dest);
        return dest;
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeIf(Predicate filter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
