/*
 * A Kotlin one-argument callback, run with a favorite brand's tab list. It records its position as
 * the holder's selected tab, stores a mutable copy of the list on the holder's brand when one is
 * set, and gives the products of the tab at that position to the ProductAdapter.
 */
package app.home.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.model.home.CommonTab;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FavoriteTabListListener extends Lambda<Unit> implements Function1<List<? extends CommonTab>, Unit> {

    public final FavoriteBrandViewHolder owner;

    public final int position;

    public FavoriteTabListListener(FavoriteBrandViewHolder owner, int position) {
        super(1);
        this.owner = owner;
        this.position = position;
    }

    @Override
    public Unit invoke(List<? extends CommonTab> list) {
        this.owner.selectedTabIndex = this.position;
        if (this.owner.brand != null) {
            this.owner.brand.setTabList(CollectionsKt.toMutableList(list));
        }
        final RecyclerView.Adapter<?> adapter = this.owner.binding.recyclerView.getAdapter();
        final FavoriteBrandViewHolder.ProductAdapter
                productAdapter = adapter instanceof FavoriteBrandViewHolder.ProductAdapter ?
                (FavoriteBrandViewHolder.ProductAdapter) adapter : null;
        if (productAdapter != null) {
            // getOrNull turns an out-of-range position into null. With 2 tabs and position 3, the
            // adapter receives null instead of an IndexOutOfBoundsException. An adapter of any
            // other type gets nothing.
            final CommonTab tab = CollectionsKt.getOrNull(list, this.position);
            productAdapter.submitList(tab != null ? tab.getList() : null);
        }
        return Unit.INSTANCE;
    }
}
