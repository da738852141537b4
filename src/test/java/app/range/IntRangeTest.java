/*
 * Checks the inclusive integer range and its iterator. Both endpoints count as members, and a
 * range whose start is above its end is empty, equal to EMPTY and has the same hash. The iterator
 * yields start, start+step and so on up to the end, then throws NoSuchElementException.
 */
package app.range;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.NoSuchElementException;

import org.junit.Test;

public class IntRangeTest {

    @Test
    public void containsBothEnds() {
        // Start 2, end 5, step 1, with both ends inclusive.
        IntRange range = new IntRange(2, 5, 1);
        assertTrue(range.contains(2));
        assertTrue(range.contains(5));
        assertFalse(range.contains(1));
        assertFalse(range.contains(6));
        assertFalse(IntRange.EMPTY.contains(0));
    }

    @Test
    public void emptyRangesEqualWithSameHash() {
        // A start of 9 above an end of 3 leaves the range empty.
        IntRange empty = new IntRange(9, 3, 1);
        assertTrue(empty.isEmpty());
        assertEquals(IntRange.EMPTY, empty);
        assertEquals(IntRange.EMPTY.hashCode(), empty.hashCode());
        assertEquals(new IntRange(1, 3, 1), new IntRange(1, 3, 1));
        assertNotEquals(new IntRange(1, 3, 1), new IntRange(1, 4, 1));
    }

    @Test
    public void iteratorStepsToItsEndThenThrows() {
        // Step 3 from 1 gives 1, 4 and 7; 7 equals the end and is the last value.
        IntRangeIterator it = new IntRangeIterator(1, 7, 3);
        assertEquals(1, it.nextValue());
        assertEquals(4, it.nextValue());
        assertTrue(it.hasNext());
        // next() and nextValue() advance the same position, so mixing them continues the sequence.
        assertEquals(7, it.next());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
        // A start above the end yields no values at all.
        assertFalse(new IntRangeIterator(5, 1, 1).hasNext());
    }
}
