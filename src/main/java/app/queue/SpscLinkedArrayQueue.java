/*
 * Unbounded single-producer single-consumer queue built from linked power-of-two buffers of atomic
 * slots. Each buffer has one extra slot at its end that holds the next buffer. When the producer
 * finds no room, it links a new buffer and leaves JUMP in the old slot, and the consumer follows
 * that link when it reaches JUMP. Both indices grow across buffers and every buffer has the same
 * mask, so an element keeps its offset in the next buffer. isEmpty and clear work on those global
 * indices.
 */
package app.queue;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import collections.StackCollection;

import io.reactivex.internal.util.Pow2;

public final class SpscLinkedArrayQueue<T> implements StackCollection<T> {
    public static final int MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    // Marks a slot whose element was moved to the next linked buffer
    public static final Object JUMP = new Object();
    public final AtomicLong consumerIndex;
    public AtomicReferenceArray<Object> consumerBuffer;
    public final int consumerMask;
    public final AtomicLong producerIndex;
    public AtomicReferenceArray<Object> producerBuffer;
    public final int producerMask;
    public int producerLookAhead;
    public long producerLookAheadLimit;

    @Override
    public T peek() {
        // Removes and returns the next element, or returns null while the slot is still empty. On
        // JUMP it reads the link from the extra slot, clears that slot, switches to the next
        // buffer and takes the element at the same offset there, advancing the index only if one
        // is found.
        AtomicReferenceArray<Object> consumerBuffer2 = this.consumerBuffer;
        long index = this.consumerIndex.get();
        int mask = this.consumerMask;
        int offset = ((int) index) & mask;
        Object value = consumerBuffer2.get(offset);
        boolean isNextBuffer = value == JUMP;
        if (value == null || isNextBuffer) {
            if (isNextBuffer) {
                int nextBufferOffset = mask + 1;
                AtomicReferenceArray<Object> nextBuffer = (AtomicReferenceArray<Object>) consumerBuffer2.get(nextBufferOffset);
                consumerBuffer2.lazySet(nextBufferOffset, null);
                this.consumerBuffer = nextBuffer;
                Object value2 = nextBuffer.get(offset);
                if (value2 != null) {
                    nextBuffer.lazySet(offset, null);
                    this.consumerIndex.lazySet(index + 1);
                }
                return (T) value2;
            }
            return null;
        }
        consumerBuffer2.lazySet(offset, null);
        this.consumerIndex.lazySet(index + 1);
        return (T) value;
    }

    @Override
    public boolean offer(T value) {
        Objects.requireNonNull(value, "Null is not a valid element");
        AtomicReferenceArray<Object> producerBuffer2 = this.producerBuffer;
        long index = this.producerIndex.get();
        int mask = this.producerMask;

        int offset = ((int) index) & mask;

        // Slots below producerLookAheadLimit are known to be free from an earlier look-ahead, so
        // the element is written without a check.
        if (index < this.producerLookAheadLimit) {
            producerBuffer2.lazySet(offset, value);
            this.producerIndex.lazySet(index + 1);
            return true;
        }
        long producingLookAheadUntil = index + ((long) this.producerLookAhead);
        // An empty slot producerLookAhead ahead means every slot before it is free; the new limit
        // stops one short of that slot.
        if (producerBuffer2.get(((int) producingLookAheadUntil) & mask) == null) {
            this.producerLookAheadLimit = producingLookAheadUntil - 1;
            producerBuffer2.lazySet(offset, value);
            this.producerIndex.lazySet(index + 1);
            return true;
        } else if (producerBuffer2.get(((int) (index + 1)) & mask) == null) {
            producerBuffer2.lazySet(offset, value);
            this.producerIndex.lazySet(index + 1);
            return true;
        }
        // Buffer is full: link a new buffer and leave a jump marker behind
        int capacity = producerBuffer2.length();
        AtomicReferenceArray<Object> value2 = new AtomicReferenceArray<>(capacity);
        this.producerBuffer = value2;

        // The new buffer is empty, so the fast path can run almost a full mask ahead: with mask 7
        // and index 20, offers up to index 25 skip the look-ahead.
        this.producerLookAheadLimit = index + ((long) mask) - 1;
        value2.lazySet(offset, value);

        // The link goes into the extra slot before JUMP is written, so a consumer that sees JUMP
        // always finds the next buffer there.
        producerBuffer2.lazySet(producerBuffer2.length() - 1, value2);
        producerBuffer2.lazySet(offset, JUMP);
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

    public SpscLinkedArrayQueue(int capacitySoftLimit) {
        this.producerIndex = new AtomicLong();
        this.consumerIndex = new AtomicLong();

        // A soft limit of 5 becomes 8 slots plus the link slot (length 9), with mask 7, a
        // look-ahead of min(8 / 4, 4096) = 2 and an initial fast-path limit of 6.
        int capacity = Pow2.roundToPowerOfTwo(Math.max(8, capacitySoftLimit));
        AtomicReferenceArray<Object> buffer = new AtomicReferenceArray<>(capacity + 1);
        this.producerBuffer = buffer;
        this.producerMask = capacity - 1;

        this.producerLookAhead = Math.min(capacity / 4, MAX_LOOKAHEAD_STEP);
        this.consumerBuffer = buffer;
        this.consumerMask = capacity - 1;

        this.producerLookAheadLimit = (long) (this.consumerMask - 1);
        this.producerIndex.lazySet(0);
    }
}
