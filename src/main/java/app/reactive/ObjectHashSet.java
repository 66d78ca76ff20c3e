/*
 * Open-addressing hash set with linear probing over a power-of-two table. mask (length - 1) picks
 * slots, and threshold is 75% of the length. add probes for an equal element and, once size
 * reaches threshold, doubles and rehashes the table. shiftAfterRemove closes the gap left by a
 * removed entry so later probes still reach displaced values. Null marks an empty slot, and add
 * calls value.hashCode(), so null elements are not supported.
 */
package app.reactive;

import io.reactivex.internal.util.Pow2;

public final class ObjectHashSet<T> {

    public T[] table;

    public int size;


    public int mask;

    public int threshold;

    public ObjectHashSet() {

        // Starts with 16 slots: mask 15 and threshold 12.
        int capacity = Pow2.roundToPowerOfTwo(16);
        this.mask = capacity - 1;
        this.threshold = (int) ((capacity * 0.75f));
        this.table = (T[]) new Object[capacity];
    }

    public boolean add(T value) {
        T[] tArr = this.table;
        int length = this.mask;
        // Home slot is the mixed hash masked to the table. Probing walks forward, wrapping through
        // mask, to the first empty slot and returns false on an equal element.
        int hashCode = hash(value.hashCode()) & length;
        T existing = tArr[hashCode];
        if (existing != null) {
            if (existing.equals(value)) {
                return false;
            }
            while (true) {
                hashCode = (hashCode + 1) & length;
                T probe = tArr[hashCode];
                if (probe == null) {
                    break;
                }
                if (probe.equals(value)) {
                    return false;
                }
            }
        }
        tArr[hashCode] = value;
        int i = this.size + 1;
        this.size = i;
        // Resizes at 75% load. For example, the 12th add into 16 slots builds 32 slots with mask
        // 31 and threshold 24. Because the table never fills, probe loops always reach an empty
        // slot.
        if (i >= this.threshold) {
            T[] tArr2 = this.table;
            int length2 = tArr2.length;
            int i2 = length2 << 1;
            int i3 = i2 - 1;
            Object[] objArr = new Object[i2];
            while (true) {
                int i4 = i - 1;
                if (i != 0) {
                    // Scans the old table backward from its end, skipping empty slots, and
                    // reinserts each of the size live entries with linear probing in the new
                    // table.
                    do {
                        length2--;
                    } while (tArr2[length2] == null);
                    int iHashCode = hash(tArr2[length2].hashCode()) & i3;
                    if (objArr[iHashCode] != null) {
                        do {
                            iHashCode = (iHashCode + 1) & i3;
                        } while (objArr[iHashCode] != null);
                    }
                    objArr[iHashCode] = tArr2[length2];
                    i = i4;
                } else {
                    this.mask = i3;
                    this.threshold = (int) (i2 * 0.75f);
                    this.table = (T[]) objArr;
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * index is the slot just vacated, and size is decremented here. Each later entry in the probe
     * run moves back into the hole unless its home slot lies cyclically in (index, next]. The run
     * ends at the first empty slot, where the last hole is nulled. Always returns true.
     */
    public boolean shiftAfterRemove(int index, T[] map, int mask)
    {
        size--;

        for(;;)
        {
            int next = (index + 1) & mask;
            T candidate;

            for(;;)
            {
                candidate = map[next];
                if(candidate == null)
                {
                    map[index] = null;
                    return true;
                }

                int slot = hash(candidate.hashCode()) & mask;

                // Unwrapped case. The candidate may fill the hole if its home slot is at or before
                // index, or beyond next. Example with index 3 and next 5: home slot 2 moves, home
                // slot 4 stays.
                if(index <= next)
                {
                    if(index >= slot || slot > next) {
                        break;
                    }
                } else
                {
                    // Wrapped case (next < index): the candidate moves only when its home slot
                    // lies in (next, index].
                    if(index >= slot && slot > next)
                    {
                        break;
                    }
                }

                next = (next + 1) & mask;
            }

            map[index] = candidate;
            index = next;
        }
    }

    /**
     * Multiplies by a fixed odd constant, then XORs the high 16 bits into the low ones, so small
     * masks still see the high-order bits.
     */
    public static int hash(int code) {
        int mixed = code * -1640531527;

        return mixed ^ (mixed >>> 16);
    }
}
