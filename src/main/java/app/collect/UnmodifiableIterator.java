package app.collect;

import java.util.Iterator;

/**
 * An iterator whose remove() always throws UnsupportedOperationException.
 */
public abstract class UnmodifiableIterator implements Iterator {

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
