/*
 * Wraps an Iterable as an ItemSource. It calls guard.a() before keeping the input.
 */
package collections2;

import wf.l_2;

public final class IterableSource implements ItemSource {
    public final Iterable<Object> items;

    public IterableSource(l_2 guard, Iterable<?> input) {
        guard.a();
        this.items = (Iterable<Object>) input;
    }
}
