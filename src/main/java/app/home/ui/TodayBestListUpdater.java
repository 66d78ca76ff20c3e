/*
 * Receives a list of tabs with ranked products and stores a mutable copy of it as the host's
 * todayBest tab list. When the recycler's adapter is a PrdAdapter, it then submits the product
 * list of the tab at the remembered position.
 */
package app.home.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.model.home.TabPrdWithRank;
import com.si.simembers.model.home.TodayBest;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class TodayBestListUpdater extends Lambda implements Function1 {
    public final TodayBestViewHolder host;
    public final int position;

    @Override  // kotlin.jvm.functions.Function1
    public Object invoke(Object result) {
        TodayBestViewHolder.PrdAdapter prdAdapter;
        TabPrdWithRank tabPrdWithRank;
        List list = (List)result;
        // A null list fails this check before any state changes.
        Intrinsics.checkNotNullParameter(list, "it");
        TodayBest todayBest = this.host.todayBest;
        // When todayBest is null the list is not stored, but the adapter is still updated below.
        if(todayBest != null) {
            todayBest.setTabList(CollectionsKt.toMutableList(list));
        }
        RecyclerView.Adapter adapter = this.host.binding.recyclerView.getAdapter();
        List rankList = null;
        if(adapter instanceof TodayBestViewHolder.PrdAdapter) {
            prdAdapter = (TodayBestViewHolder.PrdAdapter)adapter;
        }
        else {
            prdAdapter = null;
        }
        if(prdAdapter != null) {
            // A position past the end of the list gives a null tab, and submitting null then
            // empties the adapter.
            tabPrdWithRank = (TabPrdWithRank)CollectionsKt.getOrNull(list, this.position);
            if(tabPrdWithRank != null) {
                rankList = tabPrdWithRank.getList();
            }
            prdAdapter.submitList(rankList);
        }
        return Unit.INSTANCE;
    }

    public TodayBestListUpdater(TodayBestViewHolder host, int position) {
        super(1);
        this.host = host;
        this.position = position;
    }
}
