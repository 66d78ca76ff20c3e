/*
 * Runs after a tab tap with the new-arrival tab list. It records the tapped index on the holder
 * and stores the list on the holder's newArrival. It then shows that tab's products and link, and
 * cross-fades the brand image flipper to the matching child.
 */
package app.home.ui;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.R;
import com.si.simembers.model.home.BrandTab;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the new-arrival tab list after a tab tap: stores it, shows the chosen tab's products and
 * link, and fades the brand image over to that tab (the listeners drop the animations once run).
 */
public final class BrandTabUpdater extends Lambda<Unit> implements Function1<List<BrandTab>, Unit> {
    public final NewArrivalViewHolder holder;
    public final int index;

    public BrandTabUpdater(NewArrivalViewHolder holder, int index) {
        super(1);
        this.holder = holder;
        this.index = index;
    }

    @Override
    public Unit invoke(List<BrandTab> list) {
        // The index is recorded before any null check, so even a null list still updates the tab
        // that PrdItemClickListener reports in picks.
        holder.selectedTabIndex = index;
        if (holder.newArrival != null) {
            holder.newArrival.setTabList(list);
        }
        // getOrNull yields null when the index is out of range. For example, index 3 on a two-tab
        // list clears the products and the link.
        BrandTab tab = list == null ? null : CollectionsKt.getOrNull(list, index);
        RecyclerView.Adapter adapter = holder.binding.recyclerView.getAdapter();
        if (adapter instanceof NewArrivalViewHolder.ProductAdapter) {
            ((NewArrivalViewHolder.ProductAdapter) adapter).submitList(tab == null ? null : tab.getList());
        }
        holder.linkUrl = tab == null ? null : tab.getLinkUrl();

        ViewFlipper flipper = holder.binding.brandImg;
        // With 2 flipper children, index 2 skips the fade. The fade is also skipped when the
        // tapped child is already shown.
        if (index < flipper.getChildCount() && flipper.getDisplayedChild() != index) {
            Animation in = AnimationUtils.loadAnimation(flipper.getContext(), R.anim.fade_in);
            in.setAnimationListener(holder.inAnimationListener);
            Animation out = AnimationUtils.loadAnimation(flipper.getContext(), R.anim.fade_out);
            out.setAnimationListener(holder.outAnimationListener);
            // Both animations are attached before setDisplayedChild, because the flipper uses
            // whichever animations are set at the moment of the switch.
            flipper.setInAnimation(in);
            flipper.setOutAnimation(out);
            flipper.setDisplayedChild(index);
        }
        return Unit.INSTANCE;
    }
}
