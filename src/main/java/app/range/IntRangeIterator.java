/*
 * Yields the ints from start to end by step, counting down when step is not positive. hasMore
 * turns false once the value equal to end has been returned, so end has to be reachable from start
 * in whole steps. remove is rejected.
 */
package app.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class IntRangeIterator implements Iterator, KMappedMarker {
    public final int step;
    public final int end;
    public boolean hasMore;
    public int current;

    public IntRangeIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        boolean notEmpty = false;
        // (1, 5, 2) yields 1, 3 and 5, while (5, 1, 1) starts out empty.
        if (step > 0 ? start <= end : start >= end) {
            notEmpty = true;
        }
        this.hasMore = notEmpty;
        int first = start;
        if (!notEmpty) {
            // An empty iterator parks current at end with hasMore false, so nextValue throws
            // NoSuchElementException straight away.
            first = end;
        }
        this.current = first;
    }

    public final int nextValue() {
        int value = current;
        // Reaching end returns that value once and clears hasMore; any other value advances
        // current by step.
        if (value == end) {
            if (hasMore) {
                hasMore = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            current = step + value;
        }
        return value;
    }

    @Override
    public final boolean hasNext() {
        return hasMore;
    }

    @Override
    public final Object next() {
        return nextValue();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
