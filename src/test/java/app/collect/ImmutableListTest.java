/*
 * Unit tests for ImmutableList's shared behaviour, run against Items, a small subclass that
 * supplies only get and size over an array of three elements. They check lookups, equality and
 * hashing against other List types, subList views and their bounds, iteration in both directions,
 * and that every mutator throws while the contents stay unchanged.
 */
package app.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class ImmutableListTest {

    /** A read-only list over a fixed array. */
    private static final class Items extends ImmutableList {
        private final Object[] items;

        Items(Object... items) {
            this.items = items;
        }

        @Override
        public Object get(int index) {
            // checkIndex makes an index outside the array throw IndexOutOfBoundsException with the
            // collections' own message.
            return items[Preconditions.checkIndex(index, items.length)];
        }

        @Override
        public int size() {
            return items.length;
        }
    }

    private final ImmutableList list = new Items("a", "b", "c");

    @Test
    public void getIndexOfAndContains() {
        assertEquals("b", list.get(1));
        // Index 3 equals the size, so it is the first invalid index.
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(3));
        assertEquals(2, list.indexOf("c"));
        assertEquals(-1, list.indexOf("z"));
        assertTrue(list.contains("a"));
        assertFalse(list.contains("z"));
    }

    @Test
    public void equalsAndHashCodeAsList() {
        List<String> same = Arrays.asList("a", "b", "c");
        assertTrue(list.equals(same));
        // A LinkedList checks that equality goes by elements in order, not by the other list's
        // class.
        assertTrue(list.equals(new LinkedList<>(same)));
        assertFalse(list.equals(Arrays.asList("a", "b")));
        assertFalse(list.equals(new LinkedList<>(Arrays.asList("a", "b", "x"))));
        // The hash must equal that of any List with the same elements in the same order.
        assertEquals(same.hashCode(), list.hashCode());
    }

    @Test
    public void subListViews() {
        // A full range returns the list itself and an empty range the shared EmptyList, with no
        // new view.
        assertSame(list, list.subList(0, 3));
        assertSame(EmptyList.INSTANCE, list.subList(1, 1));
        ImmutableList tail = list.subList(1, 3);
        assertEquals(Arrays.asList("b", "c"), tail);
        // Index 1 to 2 of [b, c] is [c], so the offsets of nested sub-ranges add up.
        assertEquals(Collections.singletonList("c"), tail.subList(1, 2));
        // A start after the end and an end past size 3 are both rejected.
        assertThrows(IndexOutOfBoundsException.class, () -> list.subList(2, 1));
        assertThrows(IndexOutOfBoundsException.class, () -> list.subList(0, 4));
    }

    @Test
    public void iteratorsForwardAndBack() {
        // listIterator(1) starts between a and b, yet previous can still walk back past index 1 to
        // a.
        ListIterator it = list.listIterator(1);
        assertEquals("b", it.next());
        assertEquals("c", it.next());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
        assertEquals("c", it.previous());
        assertEquals("b", it.previous());
        assertEquals("a", it.previous());
        assertFalse(it.hasPrevious());
        assertThrows(NoSuchElementException.class, it::previous);
        assertFalse(EmptyList.INSTANCE.iterator().hasNext());
    }

    @Test
    public void everyMutatorThrows() {
        List<String> other = Arrays.asList("x");
        // Covers the mutators of Collection, List, Iterator and ListIterator, each checked on its
        // own.
        ThrowingRunnable[] mutators = {
            () -> list.add("x"), () -> list.add(0, "x"), () -> list.addAll(other),
            () -> list.addAll(0, other), () -> list.remove("a"), () -> list.remove(0),
            () -> list.set(0, "x"), () -> list.clear(), () -> list.removeAll(other),
            () -> list.retainAll(other), () -> list.removeIf(e -> true),
            () -> list.iterator().remove(), () -> list.listIterator().add("x"),
            () -> list.listIterator().set("x"),
        };
        for (ThrowingRunnable mutator : mutators) {
            assertThrows(UnsupportedOperationException.class, mutator);
        }
        // The contents must still be a, b, c afterwards, so no mutator changed anything before
        // throwing.
        assertEquals(Arrays.asList("a", "b", "c"), list);
    }
}
