/*
 * Renders a horizontal strip of category tabs from module data and keeps the tab marked as
 * selected in selectedTab. bind builds a new CategoryTabAdapter whose click callback is a
 * TabSelectListener. That listener shares one Ref.ObjectRef holding the current tab list with the
 * TabListUpdater it creates, so each click starts from the list left by the previous click. A
 * click flows from TabItemViewHolder through the listener, which resubmits a reflagged list to the
 * adapter, and CategoryTabDiffCallback then decides which rows rebind.
 */
package app.home.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.databinding.ViewBestPopularCategoryTabItemBinding;
import com.si.simembers.databinding.ViewEventCategoryTabCollapseModuleBinding;
import com.si.simembers.ui.main.ModuleData;
import com.si.simembers.views.CenterLayoutManager;

import eventfilter.DispCtg;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import tasks.PostedTask;

import java.util.Iterator;
import java.util.List;

public final class CategoryTabViewHolder extends BaseLiveViewHolder {
    public final ViewEventCategoryTabCollapseModuleBinding binding;
    /**
     * Set by bind from the incoming data and replaced by TabListUpdater after each tab change;
     * null when no tab is flagged.
     */
    public DispCtg selectedTab;

    public final class CategoryTabAdapter extends ListAdapter {
        public final Function1<Integer, Unit> onTabSelected;

        public CategoryTabAdapter(Function1<? super Integer, Unit> onTabSelected) {
            super(new CategoryTabDiffCallback());
            this.onTabSelected = (Function1<Integer, Unit>) onTabSelected;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            ViewBestPopularCategoryTabItemBinding inflate = ViewBestPopularCategoryTabItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            return new TabItemViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            TabItemViewHolder tabItemViewHolder = (TabItemViewHolder) viewHolder;
            Intrinsics.checkNotNullParameter(tabItemViewHolder, "holder");
            List list = getCurrentList();
            Intrinsics.checkNotNullExpressionValue(list, "currentList");
            // getOrNull yields null for a position outside the current list, and a null tab is
            // then drawn as unselected with no text instead of throwing.
            DispCtg dispCtg = (DispCtg) CollectionsKt.getOrNull(list, i);
            // A selected tab gets white text on a dark card with a matching dark stroke; every
            // other tab, a null one included, gets black text on a white card with a light grey
            // stroke.
            tabItemViewHolder.binding.txt.setTextColor(Color.parseColor(Intrinsics.areEqual(dispCtg == null ? null : Boolean.valueOf(dispCtg.selected), Boolean.TRUE) ? "#ffffff" : "#000000"));
            tabItemViewHolder.binding.txt.setText(dispCtg != null ? dispCtg.categoryName : null);
            tabItemViewHolder.binding.root.setCardBackgroundColor(Color.parseColor(Intrinsics.areEqual(dispCtg == null ? null : Boolean.valueOf(dispCtg.selected), Boolean.TRUE) ? "#131922" : "#ffffff"));
            tabItemViewHolder.binding.root.setStrokeColor(Color.parseColor(!Intrinsics.areEqual(dispCtg != null ? Boolean.valueOf(dispCtg.selected) : null, Boolean.TRUE) ? "#e0e0e0" : "#131922"));
        }

        public final class TabItemViewHolder extends RecyclerView.ViewHolder {
            public static final int VIEW_TYPE = 0;
            public final ViewBestPopularCategoryTabItemBinding binding;

            public TabItemViewHolder(ViewBestPopularCategoryTabItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                // getBindingAdapterPosition can be RecyclerView.NO_POSITION while an adapter
                // update is pending, and that value is passed on as it is.
                itemView.setOnClickListener(v -> onTabSelected.invoke(getBindingAdapterPosition()));
            }
        }
    }

    /**
     * Tabs that share a categoryNo count as the same row, so a change in their content alone, such
     * as the selected flag, rebinds that row in place instead of removing and reinserting it.
     */
    public final class CategoryTabDiffCallback extends DiffUtil.ItemCallback<DispCtg> {
        @Override
        public boolean areContentsTheSame(DispCtg oldItem, DispCtg newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(DispCtg oldItem, DispCtg newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.categoryNo, newItem.categoryNo);
        }
    }

    public CategoryTabViewHolder(ViewEventCategoryTabCollapseModuleBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
        this.binding = binding;
        binding.iconLayer.setOnClickListener(new ItemClickListener(this));
    }

    @Override
    public void bind(Object data, int position) {
        List list;
        Intrinsics.checkNotNullParameter(data, "data");
        ModuleData.EventCategoryTabCollapseData eventCategoryTabCollapseData = null;
        if(data instanceof ModuleData.EventCategoryTabCollapseData) {
            eventCategoryTabCollapseData = (ModuleData.EventCategoryTabCollapseData)data;
        }
        if(eventCategoryTabCollapseData != null) {
            Iterable iterable = eventCategoryTabCollapseData.getData();
            if((iterable instanceof List) && (list = (List)iterable) != null) {
                // The list is kept in a shared reference so TabSelectListener and its
                // TabListUpdater can swap in each reflagged list, and the next click then starts
                // from that list.
                Ref.ObjectRef<List<DispCtg>> tabListRef = new Ref.ObjectRef<>();
                tabListRef.element = list;
                RecyclerView recyclerView = this.binding.recyclerView;
                Context context = this.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                recyclerView.setLayoutManager(new CenterLayoutManager(context, 0, false));
                TabSelectListener tabSelectListener = new TabSelectListener(this, tabListRef);
                ListAdapter adapter = new CategoryTabAdapter(tabSelectListener);
                adapter.submitList((List)tabListRef.element);
                List tabs = (List)tabListRef.element;
                // Finds the index of the first flagged tab. For example, [A, B selected, C] gives
                // 1 and scrolls to B, while a list with no flagged tab ends at -1 and requests no
                // scroll.
                int notFound = -1;
                int selectedIndex = 0;
                if(tabs != null) {
                    Iterator iterator = tabs.iterator();
                    while(true) {
                        if(!iterator.hasNext()) {
                            selectedIndex = notFound;
                            break;
                        }
                        Object tab = iterator.next();
                        if(((DispCtg)tab).selected) {
                            break;
                        }
                        ++selectedIndex;
                    }
                }
                else {
                    selectedIndex = notFound;
                }
                if(selectedIndex != -1) {
                    recyclerView.smoothScrollToPosition(selectedIndex);
                }
                // A posted Runnable runs only after this method returns, so PostedTask runs with
                // the adapter and decoration below already set.
                recyclerView.post(new PostedTask(this, recyclerView));
                recyclerView.setAdapter(adapter);
                // bind runs again whenever the holder is reused, so the decoration is added only
                // the first time; without this check, spacing would be added again on every
                // rebind.
                if(recyclerView.getItemDecorationCount() == 0) {
                    // The three sizes are dp converted to pixels with the system display density.
                    // At density 2.0 they become 8, 48 and 88, and the int cast drops any
                    // fraction.
                    recyclerView.addItemDecoration(new SpacingItemDecoration(((int)((((float)4) * Resources.getSystem().getDisplayMetrics().density))), ((int)((((float)24) * Resources.getSystem().getDisplayMetrics().density))), ((int)((((float)44) * Resources.getSystem().getDisplayMetrics().density))), 1));
                }
                // A second pass over the same data picks the flagged tab itself rather than its
                // index; selectedTab stays null when no tab is flagged.
                Object selected = null;
                Iterator tabIterator = iterable.iterator();
                while(true) {
                    if(!tabIterator.hasNext()) {
                        break;
                    }
                    Object tab = tabIterator.next();
                    if(((DispCtg)tab).selected) {
                        selected = tab;
                        break;
                    }
                }
                this.selectedTab = (DispCtg)selected;
            }
        }
    }

    public static final int defaultIndex = 0;
}
