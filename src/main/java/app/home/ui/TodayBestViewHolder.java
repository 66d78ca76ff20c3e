/*
 * Renders a home module with an optional title, a horizontal tab strip, and a horizontal product
 * strip showing the selected tab's products. bind takes the first tab flagged selected, or tab 0,
 * and pushes the tab list into TabAdapter and that tab's products into PrdAdapter. When a
 * RecyclerView has no adapter, setupTabList or setupProductList creates one. A tab click builds a
 * copied tab list with the flag moved, resubmits it and passes it to TodayBestListUpdater.
 * getSelectedTabIndex reads the tab adapter's current list for the more link and for pick events.
 */
package app.home.ui;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.PriceFormat;
import app.ui.events.LiveEventBus;
import app.ui.events.LinkAction;
import app.ui.events.LinkType;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.si.simembers.R;
import com.si.simembers.databinding.ViewEmptyBinding;
import com.si.simembers.databinding.ViewPrdItemHorizontalBinding;
import com.si.simembers.databinding.ViewTabModuleItemBinding;
import com.si.simembers.databinding.ViewTodayBestModuleBinding;
import com.si.simembers.databinding.ViewTodayBestMoreItemBinding;
import com.si.simembers.model.home.PrdWithRank;
import com.si.simembers.model.home.TabPrdWithRank;
import com.si.simembers.model.home.TodayBest;
import com.si.simembers.ui.main.ModuleData;
import com.si.simembers.views.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class TodayBestViewHolder extends BaseLiveViewHolder {

    public final ViewTodayBestModuleBinding binding;
    /**
     * Module data from the last bind. It is null before the first bind, and while it is null
     * neither the tab click nor the more click does anything.
     */
    public TodayBest todayBest;

    public int position;

    /**
     * Both callbacks are created once in the constructor and handed to every adapter the setup
     * methods build, so a rebuilt adapter still reports to this holder.
     */
    public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> tabClickCallback;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> moreClickCallback;

    /**
     * Installs empty adapters, spacing and the tab layout manager up front, so both strips are
     * ready before the first bind. Passing null makes each setup method skip submitting data.
     */
    public TodayBestViewHolder(ViewTodayBestModuleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        tabClickCallback = new TabSelectHandler();
        moreClickCallback = new MoreClickHandler();

        RecyclerView tabRecyclerView = binding.tab;
        setupTabList(tabRecyclerView, null);

        RecyclerView prdRecyclerView = binding.recyclerView;
        setupProductList(prdRecyclerView, null);
    }

    @Override
    public void bind(Object item, int position) {
        ModuleData.TodayBestModule module = null;
        if (item instanceof ModuleData.TodayBestModule) {
            module = (ModuleData.TodayBestModule) item;
        }

        // Any item that is not a TodayBestModule leaves the views as they were last bound.
        if (module != null) {
            this.position = getBindingAdapterPosition();
            TodayBest todayBest = module.getTodayBest();
            bind(todayBest);
        }
    }

    /**
     * Refreshes title, tabs and products from one TodayBest. For tabs [A, B*, C] with only B
     * flagged, selectedTabIndex becomes 1, the tab strip scrolls to 1 and the product adapter
     * receives B's list. A null tab list, or one with no flag, falls back to index 0.
     */
    private void bind(TodayBest todayBest) {
        this.todayBest = todayBest;

        binding.title.setText(todayBest.getTitle());
        String title = todayBest.getTitle();
        binding.title.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);

        int selectedTabIndex = -1;
        List<TabPrdWithRank> tabList = todayBest.getTabList();
        if (tabList != null) {
            int index = 0;
            // Only the first flagged tab counts; any later flags are ignored.
            for (TabPrdWithRank tempTab : tabList) {
                if (tempTab.isSelected()) {
                    selectedTabIndex = index;
                    break;
                }
                index++;
            }
        }
        if (selectedTabIndex == -1) {
            selectedTabIndex = 0;
        }

        RecyclerView tabRecyclerView = binding.tab;
        RecyclerView.Adapter<?> adapter1 = tabRecyclerView.getAdapter();
        TabAdapter tabAdapter1 = null;
        if (adapter1 instanceof TabAdapter) {
            tabAdapter1 = (TabAdapter) adapter1;
        }
        // Without a TabAdapter, the setup method builds one and submits the list itself. Otherwise
        // the existing adapter diffs against the new list.
        if (tabAdapter1 == null) {
            setupTabList(tabRecyclerView, todayBest.getTabList());
        } else {
            tabAdapter1.submitList(todayBest.getTabList());
        }
        tabRecyclerView.smoothScrollToPosition(selectedTabIndex);

        RecyclerView recyclerView = binding.recyclerView;
        RecyclerView.Adapter<?> adapter2 = recyclerView.getAdapter();
        PrdAdapter prdAdapter1 = null;

        if (adapter2 instanceof PrdAdapter) {
            prdAdapter1 = (PrdAdapter) adapter2;
        }
        // A missing PrdAdapter is rebuilt by setupProductList, which repeats the same selection
        // search on the tab list.
        if (prdAdapter1 == null) {
            setupProductList(recyclerView, todayBest.getTabList());
        } else {
            List<TabPrdWithRank> tempList = todayBest.getTabList();

            List<PrdWithRank> item = null;
            if (tempList != null) {
                // getOrNull returns null for an index past the end. An empty tab list at index 0
                // therefore submits null and clears the product strip.
                TabPrdWithRank itemTab = kotlin.collections.CollectionsKt.getOrNull(tempList, selectedTabIndex);
                if(itemTab != null) {
                    item = itemTab.getList();
                }
            }
            prdAdapter1.submitList(item);
        }
    }

    /**
     * Always creates a fresh PrdAdapter and replaces whatever adapter the list had. With a null or
     * empty tab list it starts with no items. Otherwise the tab is chosen as in bind: the first
     * flagged tab, or else 0.
     */
    public final void setupProductList(RecyclerView recyclerView, List<TabPrdWithRank> todayBestTabList) {
        PrdAdapter adapter = new PrdAdapter(moreClickCallback);

        boolean emptyFlag = todayBestTabList == null || todayBestTabList.isEmpty();
        if (!emptyFlag) {
            int selectedTabIndex = -1;
            int index = 0;
            for (TabPrdWithRank tempTab : todayBestTabList) {
                if (tempTab.isSelected()) {
                    selectedTabIndex = index;
                    break;
                }
                index++;
            }
            if (selectedTabIndex == -1) {
                selectedTabIndex = 0;
            }
            // Same guard as in bind: a missing tab submits null.
            TabPrdWithRank itemTab = kotlin.collections.CollectionsKt.getOrNull(todayBestTabList, selectedTabIndex);
            List<PrdWithRank> item = null;
            if (itemTab != null) {
                item = itemTab.getList();
            }

            adapter.submitList(item);
        }
        // The observer is registered before the adapter is attached. Every insertion the adapter
        // later reports, such as another tab's products arriving, therefore jumps the strip back
        // to its first item.
        RecyclerView.AdapterDataObserver adapterDataObserver = new ScrollToStartObserver(recyclerView);
        adapter.registerAdapterDataObserver(adapterDataObserver);
        recyclerView.setAdapter(adapter);

        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        // Zero move duration makes reordered items jump into place instead of sliding; other
        // animations keep their defaults.
        animator.setMoveDuration(0L);
        recyclerView.setItemAnimator(animator);

        // Adding the decoration only when none exists stops repeated setup calls from stacking
        // spacing. The dp values 8, 24 and 24 are scaled by the system display density and
        // truncated, so at density 3.0 they become 24, 72 and 72 pixels.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpacingItemDecoration(
                    (int)((8 * 1.0f * Resources.getSystem().getDisplayMetrics().density)),
                    (int)((24 * 1.0f * Resources.getSystem().getDisplayMetrics().density)),
                    (int)((24 * 1.0f * Resources.getSystem().getDisplayMetrics().density)),
                    1));
        }
    }

    /**
     * Rebuilds the tab strip with a horizontal, non-reversed CenterLayoutManager and a new
     * TabAdapter wired to tabClickCallback. A null or empty list leaves the adapter empty.
     */
    public final void setupTabList(RecyclerView recyclerView, List<TabPrdWithRank> todayBestTabList) {
        recyclerView.setLayoutManager(new CenterLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));

        TabAdapter tabAdapter = new TabAdapter(tabClickCallback);

        boolean emptyFlag = todayBestTabList == null || todayBestTabList.isEmpty();
        if (!emptyFlag) {
            tabAdapter.submitList(todayBestTabList);
        }
        recyclerView.setAdapter(tabAdapter);

        // Same once-only rule as the product strip, with 24 dp for each of the three spacing
        // values, for example 63 pixels each at density 2.625.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpacingItemDecoration(
                    (int)((24 * 1.0f * Resources.getSystem().getDisplayMetrics().density)),
                    (int)((24 * 1.0f * Resources.getSystem().getDisplayMetrics().density)),
                    (int)((24 * 1.0f * Resources.getSystem().getDisplayMetrics().density)),
                    1));
        }
    }

    /**
     * Receives the index of a clicked tab. Nothing happens until a TodayBest with a non-null tab
     * list has been bound. The current selection is worked out from todayBest's tab list, the data
     * of the last bind, not from the tab adapter's current list.
     */
    private class TabSelectHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
        TabSelectHandler() {
            super(1);
        }

        @Override
        public kotlin.Unit invoke(Integer targetTabIndex) {
            if (todayBest != null) {
                List<TabPrdWithRank> tabList = todayBest.getTabList();
                if (tabList != null) {
                    // A new TodayBestListUpdater is built per click with this holder and the
                    // target index. It receives the updated tab list only when the selection
                    // actually moves.
                    updateUi(tabList, targetTabIndex, new TodayBestListUpdater(TodayBestViewHolder.this, targetTabIndex));
                }
            }
            return kotlin.Unit.INSTANCE;
        }

        private void updateUi(List<TabPrdWithRank> tabList, int targetTabIndex, TodayBestListUpdater listUpdater) {
            // 탭 선택 로직.
            // tab의 선택 상태를 실제 선택 상태로 변경, productAdapter의 update 실행.
            // 복사본 목록에서 선택 상태를 바꿔서 새 목록으로 전달한다.
            List<TabPrdWithRank> copiedTabList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tabList, 10));
            // The copy list is sized to the tab count. Flags are then changed on the elements
            // returned by copy().
            for (TabPrdWithRank tab : tabList) {
                copiedTabList.add(tab.copy());
            }
            List<TabPrdWithRank> newTabList = kotlin.collections.CollectionsKt.toMutableList(copiedTabList);

            int selectedTabIndex = -1;
            int index = 0;
            // Searches the copied tabs for the first one flagged selected.
            for (TabPrdWithRank tempTab : newTabList) {
                if (tempTab.isSelected()) {
                    selectedTabIndex = index;
                    break;
                }
                index++;
            }
            // When no tab is flagged selected, tab 0 counts as selected, as bind shows it. Nothing
            // changes when the clicked tab is already the selected one.
            if (selectedTabIndex == -1) selectedTabIndex = 0;
            if (selectedTabIndex != targetTabIndex) {
                // Example: last bound tabs [A*, B, C] with target 2 clear A, flag C, submit the
                // new list, scroll to 2 and hand the list to listUpdater. A target past the end
                // still clears the old flag; getOrNull gives null only for the new one, leaving no
                // tab flagged.
                TabPrdWithRank temp = kotlin.collections.CollectionsKt.getOrNull(newTabList, selectedTabIndex);
                if (temp != null) {
                    temp.setSelected(false);
                }
                temp = kotlin.collections.CollectionsKt.getOrNull(newTabList, targetTabIndex);
                if (temp != null) {
                    temp.setSelected(true);
                }
                RecyclerView tabRecyclerView = binding.tab;
                RecyclerView.Adapter<?> adapter1 = tabRecyclerView.getAdapter();
                TabAdapter tabAdapter = null;
                if (adapter1 instanceof TabAdapter) {
                    tabAdapter = (TabAdapter) adapter1;
                }
                // The flag change reaches the screen only through a TabAdapter. Without one, the
                // new list is still passed to listUpdater.
                if (tabAdapter != null) {
                    tabAdapter.submitList(newTabList);
                }
                tabRecyclerView.smoothScrollToPosition(targetTabIndex);
                listUpdater.invoke(newTabList);
            }
        }
    }

    /**
     * Opens the more link of the selected tab. The index comes from the tab adapter's current
     * list, while the URL is read from the tab at that index in todayBest's tab list. With no
     * flagged tab, getSelectedTabIndex returns -1, getOrNull yields null and nothing is posted. A
     * null todayBest, tab list or URL also posts nothing.
     */
    private class MoreClickHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        MoreClickHandler() {
            super(0);
        }

        @Override
        public kotlin.Unit invoke() {
            String moreUrl = null;
            if (todayBest != null) {
                List<TabPrdWithRank> targetTabList = todayBest.getTabList();
                if (targetTabList != null) {
                    int selectedTabIndex = getSelectedTabIndex(TodayBestViewHolder.this);
                    TabPrdWithRank targetTab = kotlin.collections.CollectionsKt.getOrNull(targetTabList, selectedTabIndex);
                    if (targetTab != null) {
                        moreUrl = targetTab.getMoreUrl();
                    }
                }
            }

            if (moreUrl != null) {
                LiveEventBus.INSTANCE.postSection(new LinkAction(moreUrl, LinkType.DEFAULT), true);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Returns the position of the first flagged tab in the tab adapter's current list. It returns
     * -1 when that list has no flagged tab, including when it is empty, and 0 when the tab
     * RecyclerView has no TabAdapter. Callers must handle -1: the more click lets getOrNull turn
     * it into null, and the pick event clamps it to 0.
     */
    public static final int getSelectedTabIndex(TodayBestViewHolder holder) {
        RecyclerView.Adapter<?> adapter1 = holder.binding.tab.getAdapter();
        TabAdapter tabAdapter = null;
        if (adapter1 instanceof TabAdapter) {
            tabAdapter = (TabAdapter) adapter1;
        }

        int index = 0;
        if (tabAdapter != null) {
            List<TabPrdWithRank> currentTabList = tabAdapter.getCurrentList();
            if (currentTabList != null) {
                for (TabPrdWithRank tempTab: currentTabList) {
                    if (tempTab.isSelected()) {
                        return index;
                    }
                    index += 1;
                }
                return -1;
            }
        }
        return index;
    }

    /**
     * Tabs are matched by title and compared with equals. Two tabs sharing a title count as one
     * item when diffing, and any difference equals reports rebinds the matched row.
     */
    public final class TabAdapter extends ListAdapter<TabPrdWithRank, TabAdapter.TabViewHolder> {
        public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onTabClick;

        public TabAdapter(kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onTabClick) {
            super(new DiffUtil.ItemCallback<TabPrdWithRank>() {
                @Override
                public boolean areContentsTheSame(TabPrdWithRank oldItem, TabPrdWithRank newItem) {
                    return Objects.equals(oldItem, newItem);
                }

                @Override
                public boolean areItemsTheSame(TabPrdWithRank oldItem, TabPrdWithRank newItem) {
                    return Objects.equals(oldItem.getTabTitle(), newItem.getTabTitle());
                }
            });
            this.onTabClick = (kotlin.jvm.functions.Function1<Integer, kotlin.Unit>) onTabClick;
        }

        @Override
        public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewTabModuleItemBinding binding = ViewTabModuleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TabViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(TabViewHolder holder, int position) {
            // getOrNull guards a position outside the current list; such a row gets grey text and
            // no title.
            TabPrdWithRank item = getCurrentList() != null ? kotlin.collections.CollectionsKt.getOrNull(getCurrentList(), position) : null;

            TextView root = holder.binding.rootTextView;
            // Flagged tabs use the dark color; all other tabs and missing items use the grey one.
            root.setTextColor(Color.parseColor(item == null ? "#929292" : item.isSelected() ? "#131922" : "#929292"));
            root.setText(item == null ? null : item.getTabTitle());
            // The listener captures this adapter and the position at bind time.
            holder.itemView.setOnClickListener(new IndexedClickListener(this, position));
        }

        public final class TabViewHolder extends RecyclerView.ViewHolder {
            public final ViewTabModuleItemBinding binding;

            public TabViewHolder(ViewTabModuleItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * Products are matched by id and compared with equals. getChangePayload lets a change only in
     * the like flag update the pick icon without a full rebind.
     */
    public final class PrdAdapter extends ListAdapter<PrdWithRank, RecyclerView.ViewHolder> {
        public final kotlin.jvm.functions.Function0<kotlin.Unit> onMoreClick;

        public PrdAdapter(kotlin.jvm.functions.Function0<kotlin.Unit> onMoreClick) {
            super(new DiffUtil.ItemCallback<PrdWithRank>() {
                @Override
                public boolean areContentsTheSame(PrdWithRank oldItem, PrdWithRank newItem) {
                    return Objects.equals(oldItem, newItem);
                }

                @Override
                public boolean areItemsTheSame(PrdWithRank oldItem, PrdWithRank newItem) {
                    return Objects.equals(oldItem.getId(), newItem.getId());
                }

                @Override
                public Object getChangePayload(PrdWithRank oldItem, PrdWithRank newItem) {
                    // Example: old and new differ only in likeYn, going from false to true. The
                    // payload is then Boolean.TRUE, and the payload overload just switches the
                    // icon on. Any other difference yields null and a full bind.
                    Object result = null;
                    // Only a like change with the other shown fields the same is a payload.
                    if (oldItem.getLikeYn() != newItem.getLikeYn()
                            && Objects.equals(oldItem.getLinkUrl(), newItem.getLinkUrl())
                            && Objects.equals(oldItem.getImgPath(), newItem.getImgPath())
                            && Objects.equals(oldItem.getBrandNm(), newItem.getBrandNm())
                            && Objects.equals(oldItem.getGoodsNm(), newItem.getGoodsNm())
                            && oldItem.getCustSalePrc() == newItem.getCustSalePrc()
                            && oldItem.getDcRate() == newItem.getDcRate()) {
                        result = newItem.getLikeYn();
                    }
                    return result;
                }
            });
            this.onMoreClick = onMoreClick;
        }

        // 0: 더보기 아이템, 1: 상품, 2: 빈 목록
        @Override
        public int getItemViewType(int position) {
            // The goods number check comes first, so an item with goods number "000" shows the
            // empty view even when all its display fields are empty. An item whose brand, name and
            // image are all null or empty becomes the more item; anything else is a product.
            if ("000".equals(getCurrentList().get(position).getGoodsNo())) {
                return 2;
            } else if ( //data item이 empty 형식의 item 일때
                    (getCurrentList().get(position).getBrandNm() == null || getCurrentList().get(position).getBrandNm().isEmpty())
                            && (getCurrentList().get(position).getGoodsNm() == null || getCurrentList().get(position).getGoodsNm().isEmpty())
                            && (getCurrentList().get(position).getImgPath() == null || getCurrentList().get(position).getImgPath().isEmpty())
            ) {
                return 0;
            }
            else {
                return 1;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Case 1 shares the default branch, so any unknown view type inflates the product
            // layout.
            switch (viewType) {
                case 1:
                default:
                    ViewPrdItemHorizontalBinding binding = ViewPrdItemHorizontalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    return new PrdViewHolder(binding);
                case 2:
                    ViewEmptyBinding binding1 = ViewEmptyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    return new EmptyViewHolder(binding1);

                case 0:
                    ViewTodayBestMoreItemBinding morebinding = ViewTodayBestMoreItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    return new MoreViewHolder(morebinding);
            }
        }

        /**
         * Each holder kind is checked on its own, and only the matching block runs. For products,
         * the discount label shows only when dcRate is above 0, and the rank badge uses the
         * first-place drawable only for rank 1. A null item shows price 0 and no texts.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PrdViewHolder productHolder = null;
            if (holder instanceof PrdViewHolder) {
                productHolder = (PrdViewHolder) holder;
            }
            if (productHolder != null) {
                PrdWithRank prdItemInfo = getCurrentList().get(position);
                ViewPrdItemHorizontalBinding moduleBinding = productHolder.binding;

                // linkUrl is kept on the holder and rewritten on every bind, since holders are
                // reused for other items.
                productHolder.linkUrl = prdItemInfo == null ? null : prdItemInfo.getLinkUrl();
                RequestBuilder request = (RequestBuilder) Glide.with(productHolder.itemView.getContext())
                        .load(prdItemInfo == null ? null : prdItemInfo.getImgPath())
                        .placeholder(R.drawable.placeholder_2x3);

                ImageView prdImage = moduleBinding.prdImg;
                request.into(new DimmedTabImageTarget(productHolder, prdImage));

                moduleBinding.brandNm.setText(prdItemInfo == null ? null : prdItemInfo.getBrandNm());
                moduleBinding.prdNm.setText(prdItemInfo == null ? null : prdItemInfo.getGoodsNm());
                if (prdItemInfo != null && prdItemInfo.getDcRate() > 0) {
                    moduleBinding.dcRate.setVisibility(View.VISIBLE);

                    moduleBinding.dcRate.setText(String.valueOf(PriceFormat.formatPercent(Integer.valueOf(prdItemInfo.getDcRate()))));
                } else {
                    moduleBinding.dcRate.setVisibility(View.GONE);
                }

                PriceTextBinder.setPriceText(prdItemInfo == null ? 0 : prdItemInfo.getCustSalePrc(), moduleBinding.price);

                moduleBinding.tag.setVisibility(View.VISIBLE);
                moduleBinding.tag.setText("BEST");
                moduleBinding.tag.setBackgroundColor(Color.parseColor("#131922"));

                moduleBinding.rank.setVisibility(View.VISIBLE);
                moduleBinding.rank.setText(prdItemInfo == null ? null : String.valueOf(prdItemInfo.getRank()));
                moduleBinding.rank.setBackgroundResource(prdItemInfo != null && prdItemInfo.getRank() == 1 ? R.drawable.ic_rank_1st : R.drawable.ic_rank_etc);

                boolean isLike = prdItemInfo != null && prdItemInfo.getLikeYn();
                productHolder.binding.pick.setImageResource(isLike ? R.drawable.ic_thin_pick_on : R.drawable.ic_thin_pick_off);

                // The pick event carries this module's own adapter position and the flagged tab
                // index, raised to 0 when it is -1. It also carries the item's adapter position,
                // the fixed "10", and the goods number, or "" when that is absent. Both positions
                // are read at click time.
                moduleBinding.pick.setOnClickListener(v -> LiveEventBus.INSTANCE.postPick(new app.ui.events.PickEvent(getBindingAdapterPosition(), Math.max(getSelectedTabIndex(TodayBestViewHolder.this), 0), holder.getBindingAdapterPosition(), "10", prdItemInfo == null || prdItemInfo.getGoodsNo() == null ? "" : prdItemInfo.getGoodsNo())));
            }

            MoreViewHolder moreViewHolder = null;
            if (holder instanceof MoreViewHolder) {
                moreViewHolder = (MoreViewHolder) holder;
            }
            if (moreViewHolder != null) {
                View view = moreViewHolder.itemView;
                if (view != null) {
                    // A new listener wrapping this adapter is set on each bind.
                    view.setOnClickListener(new ClickHandler(this));
                }
            }

            EmptyViewHolder emptyViewHolder = null;
            if (holder instanceof EmptyViewHolder) {
                emptyViewHolder = (EmptyViewHolder) holder;
            }
            if (emptyViewHolder != null) {
                ViewEmptyBinding moduleBinding = emptyViewHolder.binding;

                // The empty row gets the same fixed message on every bind.
                moduleBinding.emptyTxt.setText("등록된 상품이 없습니다.");
            }
        }

        /**
         * An empty payload list means a full bind through super, which ends in the two-argument
         * overload. A Boolean payload from getChangePayload only swaps the pick icon on product
         * rows, so [true] shows the on icon and leaves other fields untouched. Any other payload
         * triggers a full bind, once per such payload.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads);
            }
            else {
                for (Object payload : payloads) {
                    if (payload instanceof Boolean) {
                        PrdViewHolder productHolder = null;
                        if (holder instanceof PrdViewHolder) {
                            productHolder = (PrdViewHolder) holder;
                        }
                        if (productHolder != null) {
                            boolean isLike = (Boolean) payload;
                            productHolder.binding.pick.setImageResource(isLike ? R.drawable.ic_thin_pick_on : R.drawable.ic_thin_pick_off);
                        }
                    }
                    else {
                        super.onBindViewHolder(holder, position, payloads);
                    }
                }
            }
        }

        /**
         * Item clicks are wired once when the holder is created, not on each bind.
         */
        public final class PrdViewHolder extends RecyclerView.ViewHolder {
            public final ViewPrdItemHorizontalBinding binding;
            /**
             * Link of the item last bound here; null when the item or its link is null.
             */
            public String linkUrl;
            public final static int PRODUCT_TYPE = 0;

            public PrdViewHolder(ViewPrdItemHorizontalBinding binding) {
                super(binding.getRoot());
                this.binding = binding;

                itemView.setOnClickListener(new ClickHandler(this));
            }
        }

        public final class MoreViewHolder extends RecyclerView.ViewHolder {
            public MoreViewHolder(ViewTodayBestMoreItemBinding binding) {
                super(binding.getRoot());
            }
        }

        public final class EmptyViewHolder extends RecyclerView.ViewHolder {
            public final ViewEmptyBinding binding;

            public EmptyViewHolder(ViewEmptyBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
