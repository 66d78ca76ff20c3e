/*
 * Bounded single-producer single-consumer queue on a power-of-two ring of atomic slots: a non-null
 * slot means an element is ready, and each side owns its own index. offer writes at the producer
 * index and skips the full check until producerLimit. peek removes and returns the element at the
 * consumer index, freeing its slot. clear drains with peek until both indices meet.
 */
package app.queue;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import collections.StackCollection;

import io.reactivex.internal.util.Pow2;

public final class SpscArrayQueue<E> extends AtomicReferenceArray<E> implements StackCollection<E> {
    private static final long serialVersionUID = -1296597691183856449L;
    public static final Integer MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    public final AtomicLong consumerIndex;
    public final int lookAheadStep;
    public final int mask;
    public final AtomicLong producerIndex;
    public long producerLimit;

    @Override
    public E peek() {
        long index = this.consumerIndex.get();
        int offset = ((int) index) & this.mask;
        E enqueuedValue = get(offset);
        if (enqueuedValue != null) {
            this.consumerIndex.lazySet(index + 1);
            lazySet(offset, null);
            return enqueuedValue;
        }
        return null;
    }

    @Override
    public boolean offer(E value) {
        Objects.requireNonNull(value, "Null is not a valid element");
        int mask2 = this.mask;
        long index = this.producerIndex.get();
        int offset = ((int) index) & mask2;

        // The consumer frees slots in order, so an empty slot lookAheadStep ahead shows every slot
        // up to it is free, and later offers below the new limit write unchecked. Otherwise the
        // queue is full only if the current slot is still taken.
        if (index >= this.producerLimit) {
            long producerLimit2 = this.lookAheadStep + index;
            if (get(((int) producerLimit2) & mask2) == null) {
                this.producerLimit = producerLimit2;
            } else if (get(offset) != null) {
                return false;
            }
        }
        // The slot is written before the index moves, so isEmpty never reports an element that the
        // slot does not yet hold.
        lazySet(offset, value);
        this.producerIndex.lazySet(index + 1);
        return true;
    }

    @Override
    public boolean isEmpty() {
        return this.producerIndex.get() == this.consumerIndex.get();
    }

    @Override
    public void clear() {
        do {
        } while (peek() != null || !isEmpty());
    }

    public SpscArrayQueue(int capacity) {
        // A capacity of 10 gives a ring of 16 and mask 15, but lookAheadStep comes from the
        // requested 10: min(10 / 4, 4096) = 2.
        super(Pow2.roundToPowerOfTwo(capacity));
        this.mask = length() - 1;
        this.producerIndex = new AtomicLong();
        this.consumerIndex = new AtomicLong();
        this.lookAheadStep = Math.min(capacity / 4, MAX_LOOKAHEAD_STEP.intValue());
    }
}
