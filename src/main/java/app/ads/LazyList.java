/*
 * Presents an iterator as a list, pulling elements from the source into the buffer only as far as
 * a lookup needs them, while size() drains the whole source.
 */
package app.ads;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class LazyList<E> extends AbstractList<E> {
    public static final Logger LOGGER = Logger.forClass(LazyList.class);
    public List<E> buffer;
    public Iterator<E> source;

    public LazyList(final List<E> buffer, final Iterator<E> source) {
        this.buffer = buffer;
        this.source = source;
    }

    @Override
    public E get(final int index) {
        if (buffer.size() > index) {
            return buffer.get(index);
        }
        // Each miss pulls one element and recurses, so reaching index 5 with 2 buffered takes four
        // pulls and four nested calls.
        if (source.hasNext()) {
            buffer.add(source.next());
            return get(index);
        }
        throw new NoSuchElementException();
    }

    @Override
    public Iterator<E> iterator() {
        return new LazyListIterator(this);
    }

    @Override
    public int size() {
        LOGGER.log("potentially expensive size() call");
        LOGGER.log("blowup running");
        // Drains the source fully so the count is exact, and later get calls then only read the
        // buffer.
        while (source.hasNext()) {
            buffer.add(source.next());
        }
        return buffer.size();
    }
}
