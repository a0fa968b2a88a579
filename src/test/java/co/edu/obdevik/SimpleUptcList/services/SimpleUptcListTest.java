/*
 * Exercises SimpleUptcList through its List methods. The items helper reads contents by walking
 * the node chain from getHeader rather than through the list's own iterator. Several tests append
 * after a removal, so a later check shows the new item landed at the list's real end.
 */
package co.edu.obdevik.SimpleUptcList.services;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import org.junit.jupiter.api.Test;

class SimpleUptcListTest {

    /**
     * Appends the items in argument order, so listOf("a", "b") yields a then b; zero arguments
     * give an empty list.
     */
    private static SimpleUptcList<String> listOf(String... items) {
        SimpleUptcList<String> list = new SimpleUptcList<>();
        for (String item : items) {
            list.add(item);
        }
        return list;
    }

    private static List<String> items(SimpleUptcList<String> list) {
        List<String> items = new ArrayList<>();
        for (Node<String> aux = list.getHeader(); aux != null; aux = aux.getNext()) {
            items.add(aux.getInfo());
        }
        return items;
    }

    @Test
    void appendsAndCounts() {
        SimpleUptcList<String> list = new SimpleUptcList<>();
        assertTrue(list.isEmpty());
        assertTrue(list.add("a"));
        assertTrue(list.addAll(List.of("b", "c")));
        assertFalse(list.isEmpty());
        assertEquals(3, list.size());
        assertEquals(List.of("a", "b", "c"), items(list));
    }

    @Test
    void insertsAtAPosition() {
        SimpleUptcList<String> list = listOf("b", "d");
        list.add(0, "a");
        list.add(2, "c");
        // Index 4 equals the size at this point ([a, b, c, d]), so this insert is an append; index
        // 7 below exceeds the size of 6 and must throw.
        list.add(4, "e");
        list.add("f");
        assertEquals(List.of("a", "b", "c", "d", "e", "f"), items(list));
        assertThrows(IndexOutOfBoundsException.class, () -> list.add(7, "x"));
        // Inserting x and y at 1 brings the size to 8, so addAll at 8 appends z; an empty
        // collection changes nothing and returns false.
        assertTrue(list.addAll(1, List.of("x", "y")));
        assertTrue(list.addAll(8, List.of("z")));
        assertFalse(list.addAll(0, List.of()));
        list.add("g");
        assertEquals(List.of("a", "x", "y", "b", "c", "d", "e", "f", "z", "g"), items(list));
    }

    @Test
    void readsAndReplacesByPosition() {
        SimpleUptcList<String> list = listOf("a", "b", "c");
        assertEquals("b", list.get(1));
        assertEquals("c", list.set(2, "z"));
        assertEquals(List.of("a", "b", "z"), items(list));
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(-1));
        assertThrows(IndexOutOfBoundsException.class, () -> list.set(-1, "x"));
    }

    @Test
    void searches() {
        SimpleUptcList<String> list = listOf("a", "b", "a", "c");
        assertTrue(list.contains("c"));
        assertFalse(list.contains("x"));
        // With a at 0 and 2, indexOf finds the first match and lastIndexOf the last; both give -1
        // when absent.
        assertEquals(0, list.indexOf("a"));
        assertEquals(2, list.lastIndexOf("a"));
        assertEquals(-1, list.indexOf("x"));
        assertEquals(-1, list.lastIndexOf("x"));
        assertTrue(list.containsAll(List.of("c", "a")));
        assertFalse(list.containsAll(List.of("a", "x")));
    }

    @Test
    void removesByPositionAndByItem() {
        SimpleUptcList<String> list = listOf("a", "b", "c", "d", "e", "f", "g");
        // Trace: remove(0) takes a from [a..g]; remove(1) takes c from [b, c, d, e, f, g];
        // remove(4) takes g, the tail, from [b, d, e, f, g].
        assertEquals("a", list.remove(0));
        assertEquals("c", list.remove(1));
        assertEquals("g", list.remove(4));
        // Appending after removing the tail, then removing head b, middle e and tail h, covers all
        // three unlink cases and leaves [d, f].
        list.add("h");
        assertTrue(list.remove("b"));
        assertTrue(list.remove("e"));
        assertTrue(list.remove("h"));
        assertFalse(list.remove("x"));
        list.add("i");
        assertEquals(List.of("d", "f", "i"), items(list));
        list.deleteLast();
        assertEquals(List.of("d", "f"), items(list));
        list.clear();
        assertTrue(list.isEmpty());
        assertEquals(0, list.size());
    }

    @Test
    void deleteLastEmptiesAListOfOne() {
        SimpleUptcList<String> list = listOf("a");
        list.deleteLast();
        assertTrue(list.isEmpty());
        assertEquals(0, list.size());
        list.add("b");
        assertEquals(List.of("b"), items(list));
    }

    @Test
    void removeAndSetPastTheEndThrowIndexOutOfBounds() {
        SimpleUptcList<String> empty = new SimpleUptcList<>();
        // Index 0 on an empty list and index 2 on a list of two both equal the size, one past the
        // last valid position; the final check shows the failed calls left the list unchanged.
        assertThrows(IndexOutOfBoundsException.class, () -> empty.remove(0));
        SimpleUptcList<String> list = listOf("a", "b");
        assertThrows(IndexOutOfBoundsException.class, () -> list.remove(2));
        assertThrows(IndexOutOfBoundsException.class, () -> list.set(2, "x"));
        assertEquals(List.of("a", "b"), items(list));
    }

    @Test
    void removesAllAndRetainsAll() {
        SimpleUptcList<String> list = listOf("a", "b", "a", "c", "b", "d");
        // Both copies of a are removed, not only the first; removeAll returns false when no item
        // matched.
        assertTrue(list.removeAll(List.of("a", "d")));
        assertFalse(list.removeAll(List.of("x")));
        list.add("e");
        assertEquals(List.of("b", "c", "b", "e"), items(list));
        // retainAll on [b, c, b, e] drops only e and returns true; the repeat changes nothing and
        // returns false.
        assertTrue(list.retainAll(List.of("b", "c")));
        assertFalse(list.retainAll(List.of("b", "c")));
        list.add("f");
        assertEquals(List.of("b", "c", "b", "f"), items(list));
    }

    @Test
    void iteratesSortsAndCopiesOut() {
        SimpleUptcList<String> list = listOf("c", "a", "b");
        List<String> seen = new ArrayList<>();
        for (String item : list) {
            seen.add(item);
        }
        assertEquals(List.of("c", "a", "b"), seen);
        list.sort(Comparator.naturalOrder());
        assertEquals(List.of("a", "b", "c"), items(list));
        assertArrayEquals(new Object[] {"a", "b", "c"}, list.toArray());
        // subList's end index is exclusive, so (1, 3) holds b and c; the cast relies on subList
        // returning a SimpleUptcList.
        assertEquals(List.of("b", "c"), items((SimpleUptcList<String>) list.subList(1, 3)));
        assertEquals(List.of("a", "b", "c"), items((SimpleUptcList<String>) list.subList(0, 3)));
        String[] longer = {"x", "x", "x", "x", "x"};
        // An array longer than the list receives the three items, then a null at index 3, and
        // keeps its own x at index 4.
        assertArrayEquals(new String[] {"a", "b", "c", null, "x"}, list.toArray(longer));
        String[] made = list.toArray(new String[0]);
        assertArrayEquals(new String[] {"a", "b", "c"}, made);
    }

    @Test
    void listIteratorWalksForwardAndBackAndEdits() {
        SimpleUptcList<String> list = listOf("a", "b", "c");
        ListIterator<String> it = list.listIterator();
        assertEquals(0, it.nextIndex());
        assertFalse(it.hasPrevious());
        assertThrows(NoSuchElementException.class, it::previous);
        assertEquals("a", it.next());
        assertEquals("a", it.previous());
        assertEquals("a", it.next());
        // add inserts x before the cursor, giving [a, x, b, c], so the following next returns b,
        // not x.
        it.add("x");
        assertEquals("b", it.next());
        assertEquals("b", it.previous());
        assertEquals("x", it.previous());
        it.set("y");
        assertEquals(List.of("a", "y", "b", "c"), items(list));
        while (it.hasNext()) {
            it.next();
        }
        assertEquals(4, it.nextIndex());
        assertThrows(NoSuchElementException.class, it::next);
        // The failed next does not count as a return, so remove drops c, the last item the loop
        // returned, giving [a, y, b] before d is appended.
        it.remove();
        list.add("d");
        assertEquals(List.of("a", "y", "b", "d"), items(list));
        it = list.listIterator();
        it.next();
        // Trace: removing a leaves [y, b, d]; next gives y, then b, which remove drops, so the
        // cursor sits before d.
        it.remove();
        it.next();
        it.next();
        it.remove();
        assertEquals("d", it.next());
        assertEquals(List.of("y", "d"), items(list));

        // Starting at index size puts the cursor after the last item, so previous walks the list
        // from d back to y.
        it = list.listIterator(list.size());
        List<String> reverse = new ArrayList<>();
        while (it.hasPrevious()) {
            reverse.add(it.previous());
        }
        assertEquals(List.of("d", "y"), reverse);
        assertEquals("d", list.listIterator(1).next());
        assertFalse(new SimpleUptcList<String>().listIterator().hasNext());
    }

    @Test
    void iteratorThrowsPastTheEnd() {
        Iterator<String> it = listOf("a").iterator();
        assertEquals("a", it.next());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
    }

    @Test
    void rejectsIndexesOutOfRange() {
        SimpleUptcList<String> list = listOf("a", "b");
        // For a list of two, 3 exceeds the size and -1 is negative; subList also rejects an end
        // past the size and a start greater than the end, and none of the failed calls alter the
        // list.
        assertThrows(IndexOutOfBoundsException.class, () -> list.addAll(3, List.of("x")));
        assertThrows(IndexOutOfBoundsException.class, () -> list.addAll(-1, List.of("x")));
        assertThrows(IndexOutOfBoundsException.class, () -> list.listIterator(3));
        assertThrows(IndexOutOfBoundsException.class, () -> list.listIterator(-1));
        assertThrows(IndexOutOfBoundsException.class, () -> list.subList(-1, 1));
        assertThrows(IndexOutOfBoundsException.class, () -> list.subList(0, 3));
        assertThrows(IndexOutOfBoundsException.class, () -> list.subList(2, 1));
        assertEquals(List.of("a", "b"), items(list));
    }
}
