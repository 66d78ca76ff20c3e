/*
 * Returns a RecyclerView to its first item whenever its adapter reports inserted items. Other
 * notifications keep the base observer's empty handling, so removals and changes do not scroll.
 */
package app.home.ui;

import androidx.recyclerview.widget.RecyclerView;

// 데이터 변경 알림을 받으면 목록을 처음 위치로 되돌린다.
public final class ScrollToStartObserver extends RecyclerView.AdapterDataObserver {
    public final RecyclerView recyclerView;

    public ScrollToStartObserver(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        recyclerView.scrollToPosition(0);
    }
}
