/*
 * Drives a LazyList over an empty backing list and a source iterator that counts each element it
 * hands out. The counter shows that an element is taken from the source only when first asked for,
 * whether by the list's iterator or by get.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LazyListTest {
    int pulled;

    /**
     * Wraps the source so that pulled always equals the number of elements taken from it.
     */
    Iterator<String> counting(String... items) {
        Iterator<String> it = Arrays.asList(items).iterator();
        return new Iterator<String>() {
            public boolean hasNext() { return it.hasNext(); }
            public String next() { pulled++; return it.next(); }
        };
    }

    @Test
    public void readsFromItsSourceOnlyAsNeeded() {
        LazyList<String> list = new LazyList<>(new ArrayList<>(), counting("a", "b", "c"));
        Iterator<String> it = list.iterator();
        assertTrue(it.hasNext());
        assertEquals("a", it.next());
        assertEquals(1, pulled);
        // get(1) pulls "b" ahead of the iterator; the iterator still yields "b" next, because
        // LazyListIterator reads by index from the same list.
        assertEquals("b", list.get(1));
        assertEquals(2, pulled);
        assertEquals("b", it.next());
        assertTrue(it.hasNext());
        assertEquals("c", it.next());
        // Once the source is empty, get throws NoSuchElementException, which
        // LazyListIterator.hasNext turns into false.
        assertFalse(it.hasNext());
        assertEquals(3, list.size());
    }
}
