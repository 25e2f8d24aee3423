// Stand-in for the ads SDK's lazy list iterator; plain, not the SDK's code.
package app.ads;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class LazyListIterator<E> implements Iterator<E> {
    public final LazyList<E> list;
    public int next;

    public LazyListIterator(LazyList<E> list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        try {
            list.get(next);
            return true;
        } catch (NoSuchElementException e) {
            return false;
        }
    }

    @Override
    public E next() {
        E element = list.get(next);
        next++;
        return element;
    }
}
