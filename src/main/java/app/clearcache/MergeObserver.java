/*
 * Per-source observer behind PushViewModel's LiveData merge. Each instance writes its source's
 * latest value into its own slot of arrays it shares with the other observers. Once all slots are
 * marked received, it publishes a list of every value and clears all the flags.
 */
package app.clearcache;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class MergeObserver<T> implements Observer {
    public final Object[] values;
    public final int index;
    public final boolean[] received;
    public final MediatorLiveData<ArrayList<Object>> merged;
    public final LiveData<?>[] sources;

    @Override
    public final void onChanged(final Object t) {
        final Object[] values = this.values;
        final int index = this.index;
        values[index] = t;
        this.received[index] = true;
        Intrinsics.checkNotNullParameter(this.received, "<this>");
        Intrinsics.checkNotNullParameter(this.received, "<this>");
        final int length = this.received.length;
        int n = 0;
        int n2 = 0;
        // Finds the first slot not yet received: n ends as 1 with n2 at that slot, or as 0 when
        // none is missing. With three sources where only slots 0 and 2 have reported, n2 is 1 and
        // the method returns.
        Label_0073: {
            while (n < length) {
                if (!this.received[n]) {
                    n2 = n; n = 1;
                    break Label_0073;
                }
                ++n;
            }
            n2 = -1;
            n = 0;
            break Label_0073;
        }
        if (n2 < 0) {
            n = 0;
        }
        if (n != 0) {
            return;
        }
        // A fresh list per emission, so values overwritten later do not change a list already
        // sent.
        final ArrayList<Object> list = new ArrayList<Object>();
        ArraysKt.toCollection(this.values, list);
        this.merged.setValue(list);
        for (int length2 = this.sources.length, i = 0; i < length2; ++i) {
            this.received[i] = false;
        }
    }

    public MergeObserver(final Object[] values, final int index, final boolean[] received, final MediatorLiveData<ArrayList<Object>> merged, final LiveData<?>[] sources) {
        this.values = values;
        this.index = index;
        this.received = received;
        this.merged = merged;
        this.sources = sources;
    }
}
