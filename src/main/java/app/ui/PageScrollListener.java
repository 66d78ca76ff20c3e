/*
 * Reports the first fully visible list position to a callback whenever it changes during
 * scrolling. The last reported position lives in an IntRef supplied by the creator, so code
 * outside the listener can seed or read it.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class PageScrollListener extends RecyclerView.OnScrollListener {

    public final LinearLayoutManager layoutManager;
    public final Function1<? super Integer, Unit> onPositionChanged;
    public final Ref.IntRef lastPosition;

    public PageScrollListener(LinearLayoutManager linearLayoutManager, Ref.IntRef intRef, Function1<? super Integer, Unit> function1) {
        this.layoutManager = linearLayoutManager;
        this.lastPosition = intRef;
        this.onPositionChanged = function1;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int pos = layoutManager.findFirstCompletelyVisibleItemPosition();
        // -1 means no item is fully visible, so it is skipped, and repeats of the stored position
        // are not reported again.
        if (pos != -1 && pos != lastPosition.element) {
            lastPosition.element = pos;
            onPositionChanged.invoke(pos);
        }
    }
}
