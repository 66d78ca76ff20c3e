/*
 * Binds the editors' choice module: a title, a horizontal tab strip, and a horizontal product list
 * showing the products of one tab. bind stores the EditorsChoice, submits its tabs, finds the
 * first tab flagged selected (0 if none), and gives that tab's products to the product adapter,
 * building either adapter if it is missing. A tab click runs onTabSelected, which copies the tabs,
 * moves the selected flag, resubmits the copy and hands it to TabListCallback. The fields
 * editorsChoice, position and selectedTabIndex are written by bind and read later by the click
 * handlers. Product rows post a PickEvent on LiveEventBus, and like changes arrive as a Boolean
 * payload that only swaps the pick icon.
 */
package app.home.ui;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.si.simembers.R;
import com.si.simembers.databinding.ViewEditorsChoiceModuleBinding;
import com.si.simembers.databinding.ViewEmptyBinding;
import com.si.simembers.databinding.ViewPrdItemHorizontalBinding;
import com.si.simembers.databinding.ViewTabModuleItemBinding;
import com.si.simembers.model.Product;
import com.si.simembers.model.home.CommonTab;
import com.si.simembers.model.home.EditorsChoice;
import com.si.simembers.ui.main.ModuleData;
import com.si.simembers.views.CenterLayoutManager;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.ui.PriceFormat;

public final class EditorsChoiceViewHolder extends BaseLiveViewHolder {
    public final ViewEditorsChoiceModuleBinding binding;
    /**
     * TabAdapter calls this with the clicked index. It does nothing until bind has set
     * editorsChoice, and nothing when that object has no tab list.
     */
    public final Function1<Integer, Unit> onTabSelected = new Function1<>() {
        @Override
        public Unit invoke(Integer tabIndex) {
            //탭 선택 콜백. 선택 상태를 새 탭으로 옮긴다.
            if(editorsChoice == null) return Unit.INSTANCE;
            final List<CommonTab> tabList = editorsChoice.getTabList();
            if(tabList == null) return Unit.INSTANCE;
            // The callback is built here but runs last, once the copy with the new selection has
            // been submitted to the tab adapter. This function itself never touches the product
            // list.
            final TabListCallback callback = new TabListCallback(
                    EditorsChoiceViewHolder.this,
                    tabIndex
            );
            // Each tab is mapped through copy so the selected flags change on the copies and not
            // on the tabs the adapter already holds. If the same objects were changed, DiffUtil
            // would compare each changed tab with itself and would not rebind the text colors.
            final List<CommonTab> tabListCopy = kotlin.collections.CollectionsKt.toMutableList(
                    tabList.stream()
                            .map(CommonTab::copy)
                            .collect(Collectors.toList())
            );
            // Finds the first tab flagged selected. If none is flagged, prevSelectedIndex stays -1
            // until the fallback below.
            int prevSelectedIndex = -1;
            int index = 0;
            for (CommonTab tab : tabListCopy) {
                if (tab.isSelected()) {
                    prevSelectedIndex = index;
                    break;
                }
                index++;
            }
            // When no tab is marked selected, tab 0 counts as selected, as bind shows it in
            // that case. Clicking the tab that is already selected does nothing. Example:
            // with tabs A, B (selected), C, a click on 2 turns B off and C on.
            if(prevSelectedIndex == -1) prevSelectedIndex = 0;
            if(prevSelectedIndex == tabIndex) return Unit.INSTANCE;
            // getOrNull returns null for an index outside the list. An out-of-range tabIndex
            // therefore clears the old selection without setting a new one.
            CommonTab prevTab = kotlin.collections.CollectionsKt.getOrNull(tabListCopy, prevSelectedIndex);
            if(prevTab != null) prevTab.setSelected(false);
            CommonTab newSelectedTab = kotlin.collections.CollectionsKt.getOrNull(tabListCopy, tabIndex);
            if(newSelectedTab != null) newSelectedTab.setSelected(true);
            // Only a TabAdapter receives the new list. Any other adapter, or none, is skipped, but
            // the scroll and the callback still run.
            TabAdapter tabAdapter = Optional.ofNullable(binding.tab.getAdapter())
                    .filter(TabAdapter.class::isInstance)
                    .map(TabAdapter.class::cast)
                    .orElse(null);
            if(tabAdapter != null) tabAdapter.submitList(tabListCopy);
            binding.tab.smoothScrollToPosition(tabIndex);
            callback.invoke(tabListCopy);
            return Unit.INSTANCE;
        }
    };
    /**
     * Null until the first bind with EditorsChoiceData. onTabSelected returns early while it is
     * null.
     */
    public EditorsChoice editorsChoice;
    /**
     * Both lists get empty adapters and spacing here, so bind normally only submits new lists into
     * them.
     */
    public EditorsChoiceViewHolder(@NonNull ViewEditorsChoiceModuleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        initTabList(this.binding.tab, null);
        initProductList(this.binding.recyclerView, null);
    }
    /**
     * Adapter position of this module, captured at bind time and sent as the first value of every
     * PickEvent from its products.
     */
    public int position;
    /** The tab whose products the list shows, for the pick it posts. */
    public int selectedTabIndex;
    @Override
    public void bind(Object data, int position) {
        // Data of any other type leaves the views showing whatever was bound before.
        if(!(data instanceof ModuleData.EditorsChoiceData)) return;
        EditorsChoice editorsChoice = ((ModuleData.EditorsChoiceData) data).getEditorsChoice();
        this.editorsChoice = editorsChoice;
        binding.title.setText(editorsChoice.getTitle());
        // A null or empty title hides the title view, so it takes no space.
        binding.title.setVisibility(
                editorsChoice.getTitle() == null || editorsChoice.getTitle().isEmpty()? View.GONE : View.VISIBLE
        );
        this.position = getBindingAdapterPosition();

        TabAdapter tabAdapter = Optional.ofNullable(binding.tab.getAdapter())
                .filter(TabAdapter.class::isInstance)
                .map(TabAdapter.class::cast)
                .orElse(null);
        // The constructor always installs a TabAdapter, so the else branch is a fallback that
        // builds a new adapter already holding the tabs.
        if (tabAdapter != null){
            tabAdapter.submitList(editorsChoice.getTabList());//탭 갱신
        }else{
            initTabList(binding.tab, editorsChoice.getTabList());
        }

        // Picks the first selected tab, or 0 when none is flagged or the list is null. For
        // example, with tabs A, B (selected), C, tabIndex becomes 1.
        List<CommonTab> tabList = editorsChoice.getTabList();
        int tabIndex = 0;
        if (tabList != null) {
            int index = 0;
            for (CommonTab tab : tabList) {
                if (tab.isSelected()) {
                    tabIndex = index;
                    break;
                }
                index++;
            }
        }
        binding.tab.smoothScrollToPosition(tabIndex);

        //탭에 따라 상품 리스트 변경
        final int selectedIndex = selectedTabIndex = tabIndex;
        // The product list is refilled from the tab list of this bind, not from any copy made by
        // an earlier tab click.
        ProductAdapter productAdapter = Optional.ofNullable(binding.recyclerView.getAdapter())
                .filter(ProductAdapter.class::isInstance)
                .map(ProductAdapter.class::cast)
                .orElse(null);
        // initProductList works out the same selected index on its own, so the fresh adapter
        // starts on the same tab.
        if (productAdapter == null) initProductList(binding.recyclerView, editorsChoice.getTabList());
        else {
            // getOrNull gives null for an empty tab list, and submitting null to a ListAdapter
            // clears its list, so the row shows no products.
            productAdapter.submitList(
                    Optional.ofNullable(tabList)
                            .map(list -> kotlin.collections.CollectionsKt.getOrNull(list, selectedIndex))
                            .map(CommonTab::getList)
                            .orElse(null)
            );
        }
    }

    /**
     * Always creates a new ProductAdapter and replaces any adapter on the view. A null or empty
     * tab list leaves it empty.
     */
    public final void initProductList(RecyclerView recyclerView, List<CommonTab> tabList) {
        ProductAdapter productAdapter = new ProductAdapter();
        if(!(tabList == null || tabList.isEmpty())) {
            int selectedIndex = -1;
            int index = 0;
            for (CommonTab tab : tabList) {
                if (tab.isSelected()) {
                    selectedIndex = index;
                    break;
                }
                index++;
            }
            // With no tab flagged selected, the first tab's products are shown, the same choice
            // bind makes.
            final int tabIndex = selectedIndex != -1 ? selectedIndex : 0;
            productAdapter.submitList(
                    Optional.ofNullable(tabList)
                            .map(list -> kotlin.collections.CollectionsKt.getOrNull(list, tabIndex))
                            .map(CommonTab::getList)
                            .orElse(null)
            );
        }
        recyclerView.setAdapter(productAdapter);
        // Spacing is added only when the view has no decoration yet, so running this again does
        // not stack extra gaps. The dp values use the system display density and are truncated to
        // int: at density 2.0 the values are 48, 48 and 16 px, and at 1.5 they are 36, 36 and 12
        // px.
        if (recyclerView.getItemDecorationCount() == 0) {
            int spaceStart = (int) (24 * (Resources.getSystem().getDisplayMetrics().density));
            int spaceEnd = (int) (24 * (Resources.getSystem().getDisplayMetrics().density));
            int spaceBetween = (int) (8 * (Resources.getSystem().getDisplayMetrics().density));
            recyclerView.addItemDecoration(new SpacingItemDecoration(spaceBetween, spaceStart, spaceEnd, 1));
        }
    }

    /**
     * Sets a horizontal CenterLayoutManager and a new TabAdapter wired to onTabSelected. It
     * replaces any adapter already on the view.
     */
    public final void initTabList(RecyclerView recyclerView, List<CommonTab> tabList) {
        //탭 리사이클러뷰 초기화.
        recyclerView.setLayoutManager(new CenterLayoutManager(
                itemView.getContext(),
                RecyclerView.HORIZONTAL,
                false
        ));
        TabAdapter tabAdapter = new TabAdapter(onTabSelected);
        if(!(tabList == null || tabList.isEmpty())) tabAdapter.submitList(tabList);
        recyclerView.setAdapter(tabAdapter);
        // All three values are 24 dp here, so their order in the constructor call does not change
        // the spacing. At density 2.0 each is 48 px.
        if (recyclerView.getItemDecorationCount() == 0) {
            int spaceStart = (int) (24 * (Resources.getSystem().getDisplayMetrics().density));
            int spaceEnd = (int) (24 * (Resources.getSystem().getDisplayMetrics().density));
            int spaceBetween = (int) (24 * (Resources.getSystem().getDisplayMetrics().density));
            recyclerView.addItemDecoration(new SpacingItemDecoration(spaceStart, spaceEnd, spaceBetween, 1));
        }
    }


    /**
     * Tab strip adapter. Rows are colored by each tab's selected flag, and clicks are passed on
     * through onTabClick.
     */
    public final class TabAdapter extends ListAdapter<CommonTab, TabAdapter.TabViewHolder> {
        public final Function1<Integer, Unit> onTabClick;
        public TabAdapter(Function1<Integer, Unit> onTabClick) {
            // Tabs count as the same item when their titles match, so two tabs with equal titles
            // are treated as one item by the diff. Contents are compared by full equality.
            super(new DiffUtil.ItemCallback<>() {
                @Override
                public boolean areContentsTheSame(CommonTab oldItem, CommonTab newItem) {
                    return Intrinsics.areEqual(oldItem, newItem);
                }

                @Override
                public boolean areItemsTheSame(CommonTab oldItem, CommonTab newItem) {
                    return Intrinsics.areEqual(oldItem.getTabTitle(), newItem.getTabTitle());
                }
            });
            this.onTabClick = onTabClick;
        }

        @NonNull
        @Override
        public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewTabModuleItemBinding binding = ViewTabModuleItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );
            return new TabViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
            // getOrNull guards against a position past the current list. A missing tab shows no
            // text and the unselected color.
            CommonTab tab = kotlin.collections.CollectionsKt.getOrNull(getCurrentList(), position);
            // The selected tab gets the dark color and the others get grey. This is the only
            // visual sign of selection in the strip.
            holder.binding.rootTextView.setTextColor(Color.parseColor(
                    tab != null && tab.isSelected() ?
                            "#131922": "#929292"
            ));
            holder.binding.rootTextView.setText(tab == null? null : tab.getTabTitle());

            // A new listener is attached on every bind, holding the position from that bind. A row
            // that moves without being rebound keeps its old index.
            holder.itemView.setOnClickListener(
                    new IndexedClickListener(TabAdapter.this, position)
            );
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
     * Product list adapter. c returns the new like flag as a Boolean only when likeYn is the only
     * shown field that differs, and null otherwise. That Boolean is the payload handled below.
     */
    public final class ProductAdapter extends ListAdapter<Product, RecyclerView.ViewHolder> {
        public ProductAdapter() {
            // Products are matched by goodsNo. getChangePayload runs only for a matched pair whose
            // contents differ.
            super(new DiffUtil.ItemCallback<>() {
                @Override
                public boolean areContentsTheSame(Product oldItem, Product newItem) {
                    return Intrinsics.areEqual(oldItem, newItem);
                }
                @Override
                public boolean areItemsTheSame(Product oldItem, Product newItem) {
                    return Intrinsics.areEqual(oldItem.getGoodsNo(), newItem.getGoodsNo());
                }
                @Override
                public Object getChangePayload(Product oldItem, Product newItem) {
                    // Example: if likeYn goes from false to true and the link, image, brand, name,
                    // price and discount are all unchanged, the payload is Boolean.TRUE. If the
                    // price also changed, the payload is null and the row is fully rebound.
                    if (oldItem.getLikeYn() == newItem.getLikeYn()) return null;
                    boolean othersSame = Intrinsics.areEqual(oldItem.getLinkUrl(), newItem.getLinkUrl())
                            && Intrinsics.areEqual(oldItem.getImgPath(), newItem.getImgPath())
                            && Intrinsics.areEqual(oldItem.getBrandNm(), newItem.getBrandNm())
                            && Intrinsics.areEqual(oldItem.getGoodsNm(), newItem.getGoodsNm())
                            && Intrinsics.areEqual(oldItem.getCustSalePrc(), newItem.getCustSalePrc())
                            && Intrinsics.areEqual(oldItem.getDcRate(), newItem.getDcRate());
                    return othersSame ? Boolean.valueOf(newItem.getLikeYn()) : null;
                }
            });

        }

        /**
         * A product whose goodsNo is "000" gets view type 0, which onCreateViewHolder turns into
         * the empty-message row. Every other product gets type 1.
         */
        @Override
        public int getItemViewType(int position) {
            Product item = getCurrentList().get(position);
            return Intrinsics.areEqual(item.getGoodsNo(), "000") ? 0 : 1;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
            // With no payloads, the base class calls the two-argument onBindViewHolder, so the row
            // is fully rebound.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads);
            } else {
                for (Object payload : payloads) {
                    // A Boolean payload only swaps the pick icon, so the image is not reloaded and
                    // no other text is reset. Any other payload causes a full rebind.
                    if (payload instanceof Boolean) {
                        final ProductViewHolder productViewHolder = Optional.ofNullable(holder)
                                .filter(ProductViewHolder.class::isInstance)
                                .map(ProductViewHolder.class::cast)
                                .orElse(null);
                        // Empty-message rows have no pick icon, so like payloads for them are
                        // skipped.
                        if (productViewHolder == null) continue;
                        boolean isLiked = (boolean) payload;
                        productViewHolder.binding.pick.setImageResource(isLiked ? R.drawable.ic_thin_pick_on : R.drawable.ic_thin_pick_off);
                    } else {
                        super.onBindViewHolder(holder, position, payloads);
                    }
                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            switch(viewType) {
                case 0:
                    viewHolder = new EmptyViewHolder(ViewEmptyBinding.inflate(
                            LayoutInflater.from(parent.getContext()),
                            parent,
                            false
                    ));
                    break;
                default:
                    viewHolder = new ProductViewHolder(ViewPrdItemHorizontalBinding.inflate(
                            LayoutInflater.from(parent.getContext()),
                            parent,
                            false
                    ));
                    break;
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Product item = getCurrentList().get(position);
            final ProductViewHolder productViewHolder = Optional.ofNullable(holder)
                    .filter(ProductViewHolder.class::isInstance)
                    .map(ProductViewHolder.class::cast)
                    .orElse(null);
            if (productViewHolder != null) {
                ViewPrdItemHorizontalBinding binding = productViewHolder.binding;
                // The link is stored on the holder, whose ItemClickListener was set once in the
                // constructor. Each bind updates the link that listener can reach.
                productViewHolder.linkUrl = item == null? null : item.getLinkUrl();
                RequestBuilder<Drawable> requestBuilder = Glide.with(productViewHolder.itemView.getContext())
                        .load(item == null? null : item.getImgPath())
                        .placeholder(R.drawable.placeholder_2x3);
                // The placeholder shows until the load finishes. The target then dims the loaded
                // image by setting a foreground color.
                requestBuilder.into(new EditorsChoiceImageTarget(productViewHolder, binding.prdImg));
                binding.brandNm.setText(item == null? null : item.getBrandNm());
                binding.prdNm.setText(item == null? null : item.getGoodsNm());
                // A null item shows a price of 0.
                PriceTextBinder.setPriceText(item == null? 0 : item.getCustSalePrc(), binding.price);
                // The discount badge appears only for a rate above 0. Otherwise it is hidden, so a
                // recycled row does not keep an old badge.
                if (item != null && item.getDcRate() > 0) {
                    binding.dcRate.setVisibility(View.VISIBLE);
                    binding.dcRate.setText(String.valueOf(PriceFormat.formatPercent(item.getDcRate())));
                } else {
                    binding.dcRate.setVisibility(View.GONE);
                }
                boolean isLiked = item != null && item.getLikeYn();
                ((ProductViewHolder) holder).binding.pick.setImageResource(isLiked ? R.drawable.ic_thin_pick_on : R.drawable.ic_thin_pick_off);
                // The module position and selectedTabIndex are read from the outer holder when the
                // click happens, and the row position from getBindingAdapterPosition. The goodsNo
                // comes from the item captured at this bind.
                binding.pick.setOnClickListener(v -> app.ui.events.LiveEventBus.INSTANCE.postPick(new app.ui.events.PickEvent(EditorsChoiceViewHolder.this.position, selectedTabIndex, productViewHolder.getBindingAdapterPosition(), "10", item.getGoodsNo())));
            }

            final EmptyViewHolder emptyViewHolder = Optional.ofNullable(holder)
                    .filter(EmptyViewHolder.class::isInstance)
                    .map(EmptyViewHolder.class::cast)
                    .orElse(null);
            // Placeholder rows get a fixed message in place of product details.
            if (emptyViewHolder != null) {
                emptyViewHolder.binding.emptyTxt.setText("등록된 상품이 없습니다.");
            }

        }

        /**
         * The click listener is set once here, not on each bind. The item data it can reach
         * changes only through fields updated by onBindViewHolder, such as linkUrl.
         */
        public final class ProductViewHolder extends RecyclerView.ViewHolder {
            public String linkUrl;
            public static final int viewTypeProduct = 0;
            public final ViewPrdItemHorizontalBinding binding;
            public ProductViewHolder(ViewPrdItemHorizontalBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                itemView.setOnClickListener(new ItemClickListener(this));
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
