/*
 * Single click listener shared by seven tab adapters. Each constructor overload records a fixed
 * type code, the adapter as target and the row position. onClick switches on the code, casts the
 * target back to that adapter class and invokes its tab or tag callback with the boxed position.
 */
package app.home.ui;

import android.view.View;

import com.si.simembers.ui.main.viewholder.BestPopularCategoryTabExpandViewHolder;
import kotlin.jvm.internal.Intrinsics;

// type selects which adapter's callback receives the clicked position.
public final class IndexedClickListener implements View.OnClickListener {
    /**
     * Fixed when the listener is built, usually at bind time, and never updated afterwards.
     */
    public final int position;
    /**
     * Typed as Object. Its real class must match the type code, because onClick casts it without
     * checking.
     */
    public final Object target;
    /**
     * Codes: 0 hash tag, 1 popular category, 2 best popular category expanded, 3 editors' choice,
     * 4 favorite brand, 5 new arrival, 6 today best.
     */
    public final int type;

    public IndexedClickListener(FavoriteBrandViewHolder.TabAdapter tabAdapter, int i) {
        this.type = 4;
        this.target = tabAdapter;
        this.position = i;
    }

    public IndexedClickListener(EditorsChoiceViewHolder.TabAdapter tabAdapter, int i) {
        this.type = 3;
        this.target = tabAdapter;
        this.position = i;
    }

    public IndexedClickListener(TodayBestViewHolder.TabAdapter tabAdapter, int i) {
        this.type = 6;
        this.target = tabAdapter;
        this.position = i;
    }

    public IndexedClickListener(NewArrivalViewHolder.TabAdapter tabAdapter, int i) {
        this.type = 5;
        this.target = tabAdapter;
        this.position = i;
    }

    public IndexedClickListener(BestPopularCategoryTabExpandViewHolder.TabAdapter tabAdapter, int i) {
        this.type = 2;
        this.target = tabAdapter;
        this.position = i;
    }

    public IndexedClickListener(PopularCategoryTabViewHolder.PopularTabAdapter popularTabAdapter, int i) {
        this.type = 1;
        this.target = popularTabAdapter;
        this.position = i;
    }

    public IndexedClickListener(GiftHashTagViewHolder.HashTagAdapter hashTagAdapter, int i) {
        this.type = 0;
        this.target = hashTagAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The default branch serves code 6 and any other value. A target whose class does not
        // match its code throws ClassCastException.
        switch (this.type) {
            case 0:
                GiftHashTagViewHolder.HashTagAdapter hashTagAdapter = (GiftHashTagViewHolder.HashTagAdapter) this.target;
                int i = this.position;
                // Throws if the target is null, before the callback runs.
                Intrinsics.checkNotNullParameter(hashTagAdapter, "this$0");
                hashTagAdapter.onTagSelected.invoke(Integer.valueOf(i));
                return;

            case 1:
                ((PopularCategoryTabViewHolder.PopularTabAdapter) this.target).onTabClick.invoke(Integer.valueOf(this.position));
                return;

            case 2:
                ((BestPopularCategoryTabExpandViewHolder.TabAdapter) this.target).callback.invoke(Integer.valueOf(this.position));
                return;

            case 3:
                EditorsChoiceViewHolder.TabAdapter tabAdapter = (EditorsChoiceViewHolder.TabAdapter) this.target;
                int i2 = this.position;
                Intrinsics.checkNotNullParameter(tabAdapter, "this$0");
                tabAdapter.onTabClick.invoke(Integer.valueOf(i2));
                return;

            case 4:
                FavoriteBrandViewHolder.TabAdapter tabAdapter2 = (FavoriteBrandViewHolder.TabAdapter) this.target;
                int i3 = this.position;
                Intrinsics.checkNotNullParameter(tabAdapter2, "this$0");
                tabAdapter2.onTabSelected.invoke(Integer.valueOf(i3));
                return;

            case 5:
                ((NewArrivalViewHolder.TabAdapter) this.target).tabClickCallback.invoke(Integer.valueOf(this.position));
                return;

            default:
                ((TodayBestViewHolder.TabAdapter) this.target).onTabClick.invoke(Integer.valueOf(this.position));
                return;
        }
    }
}
