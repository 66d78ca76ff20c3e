/*
 * Shows a favorite-brand module: a title, a horizontal row of tabs and, under it, a horizontal
 * list of the selected tab's products. The constructor installs empty TabAdapter and
 * ProductAdapter instances, so bind normally just submits the FavoriteBrand's tab list and the
 * products of its selected tab. A tab click goes from TabAdapter through tabClickCallback to
 * TabSelectHandler. The handler builds a copied tab list with the selection moved, resubmits it,
 * scrolls to the tab and passes the list to FavoriteTabListListener. A click on a pick icon posts
 * a PickEvent with adapterPosition, selectedTabIndex, the product's row and its goods number.
 */
package app.home.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.si.simembers.R;
import com.si.simembers.databinding.ViewEmptyBinding;
import com.si.simembers.databinding.ViewFavoriteBrandModuleBinding;
import com.si.simembers.databinding.ViewPrdItemHorizontalBinding;
import com.si.simembers.databinding.ViewTabModuleItemBinding;
import com.si.simembers.model.Product;
import com.si.simembers.model.home.CommonTab;
import com.si.simembers.model.home.FavoriteBrand;
import com.si.simembers.ui.main.ModuleData;
import com.si.simembers.views.CenterLayoutManager;

import app.ui.PriceFormat;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FavoriteBrandViewHolder extends BaseLiveViewHolder {

    public final ViewFavoriteBrandModuleBinding binding;

    /**
     * Passed to every TabAdapter this holder creates; it receives the index of the clicked tab.
     */
    public final Function1<Integer, Unit> tabClickCallback;

    /**
     * The module bound last; TabSelectHandler reads its tab list, so a tab click before the first
     * bind does nothing.
     */
    public FavoriteBrand brand;

    /**
     * Inner class, so at click time it reads the holder's brand and binding. Example: with tabs [A
     * selected, B, C] and a click on index 2, A is deselected in the copied list and C is
     * selected. The copies are then submitted, the row scrolls to 2 and the listener receives the
     * new list.
     */
    class TabSelectHandler extends Lambda<Unit> implements Function1<Integer, Unit> {

        TabSelectHandler() {
            super(1);
        }

        @Override
        public Unit invoke(Integer integer) {
            FavoriteBrand model = brand;
            if (model == null)
                return Unit.INSTANCE;
            List<CommonTab> newList = model.getTabList();
            if (newList == null)
                return Unit.INSTANCE;

            int index = integer;
            FavoriteTabListListener callback = new FavoriteTabListListener(FavoriteBrandViewHolder.this, index);

            // Each tab is copied before any flag changes, so the list the adapter already holds
            // keeps its old objects. DiffUtil can then compare the old state with the new one
            // instead of comparing one changed instance with itself.
            List<CommonTab> list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(newList, 10));
            for (CommonTab old: newList) {
                CommonTab copy = old.copy();
                list.add(copy);
            }
            List<CommonTab> processed = kotlin.collections.CollectionsKt.toMutableList(list);
            int current = -1;
            int position = 0;
            for (CommonTab commonTabModel : processed) {
                if (commonTabModel.isSelected()) {
                    current = position;
                    break;
                }
                position++;
            }
            // If no tab is selected, the first tab counts as selected, as in bind. Clicking the
            // already selected tab does nothing.
            if (current == -1) {
                current = 0;
            }
            if (current == index) {
                return Unit.INSTANCE;
            }
            CommonTab currentTab = kotlin.collections.CollectionsKt.getOrNull(processed, current);
            if (currentTab != null)
                currentTab.setSelected(false);

            CommonTab nextTab = kotlin.collections.CollectionsKt.getOrNull(processed, index);
            if (nextTab != null)
                nextTab.setSelected(true);

            RecyclerView tab = binding.tab;
            RecyclerView.Adapter<?> tabAdapter = tab.getAdapter();
            TabAdapter adapter = tabAdapter instanceof TabAdapter ? (TabAdapter) tabAdapter : null;
            if (adapter != null) {
                adapter.submitList(processed);
            }

            tab.smoothScrollToPosition(index);
            // The listener gets the list with the moved selection after the tab row has been
            // updated.
            callback.invoke(processed);
            return Unit.INSTANCE;
        }
    }

    public FavoriteBrandViewHolder(ViewFavoriteBrandModuleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The callback must exist before bindTabs runs, because each TabAdapter is built with it.
        tabClickCallback = new TabSelectHandler();
        // Installs empty adapters and decorations up front, so bind normally takes its submitList
        // path instead of creating adapters.
        bindTabs(binding.tab, null);
        bindProducts(binding.recyclerView, null);

    }

    /**
     * Binding position of this module, taken at bind time and sent with each pick.
     */
    public int adapterPosition;
    /** The tab whose products the list shows, for the pick it posts. */
    public int selectedTabIndex;

    @Override
    public void bind(Object data, int position) {
        FavoriteBrand model = null;
        // Any other data type, or a module without a FavoriteBrand, leaves the views as they were.
        if (data instanceof ModuleData.FavoriteBrandModule)
            model = ((ModuleData.FavoriteBrandModule) data).getFavoriteBrand();
        if (model == null)
            return;
        brand = model;

        TextView title = binding.title;
        title.setText(model.getTitle());
        String carouselTitle = model.getTitle();
        // The title is hidden when it is null or empty.
        title.setVisibility((carouselTitle == null || carouselTitle.length() == 0) ? View.GONE : View.VISIBLE);

        adapterPosition = getBindingAdapterPosition();

        List<CommonTab> list = model.getTabList();
        // Index of the first tab flagged selected, or 0 when no tab is flagged, the same choice
        // that bindProducts and TabSelectHandler make.
        int idx = -1;
        if (list != null) {
            int i = 0;
            Iterator<CommonTab> it = list.iterator();
            while (it.hasNext()) {
                if (it.next().isSelected()) {
                    idx = i;
                    break;
                }
                ++i;
            }
        }
        if (idx == -1) {
            idx = 0;
        }
        selectedTabIndex = idx;

        RecyclerView tab = binding.tab;
        RecyclerView.Adapter<?> current = tab.getAdapter();
        TabAdapter adapter = current instanceof TabAdapter ? (TabAdapter) current : null;
        // Reuses the existing tab adapter when there is one; otherwise bindTabs creates a new
        // adapter with this list.
        if (adapter != null) {
            adapter.submitList(model.getTabList());
        }
        if (adapter == null) {
            bindTabs(binding.tab, model.getTabList());
        }
        tab.smoothScrollToPosition(idx);

        current = binding.tab.getAdapter();
        adapter = current instanceof TabAdapter ? (TabAdapter) current : null;
        if (adapter != null) {
            adapter.submitList(model.getTabList());
        }
        if (adapter == null) {
            bindTabs(binding.tab, model.getTabList());
        }

        current = binding.recyclerView.getAdapter();
        ProductAdapter productAdapter = current instanceof ProductAdapter ? (ProductAdapter) current : null;
        // The product list shows the products of the tab at idx; when the tab list or that tab is
        // missing, null is submitted and the list becomes empty.
        if (productAdapter != null) {
            List<CommonTab> tabs = model.getTabList();
            CommonTab tabItem = tabs == null ? null : kotlin.collections.CollectionsKt.getOrNull(tabs, idx);
            productAdapter.submitList(tabItem == null ? null : tabItem.getList());
        }
        if (productAdapter == null) {
            bindProducts(binding.recyclerView, model.getTabList());
        }

    }

    /**
     * Creates a new ProductAdapter on every call and preloads it with the products of the selected
     * tab, or of the first tab, when tabs are given.
     */
    public final void bindProducts(RecyclerView rv, List<CommonTab> tabList) {
        ProductAdapter adapter = new ProductAdapter();

        if (tabList != null && !tabList.isEmpty()) {
            int idx = -1;
            int i = 0;
            for (CommonTab commonTab : tabList) {
                if (commonTab.isSelected()) {
                    idx = i;
                    break;
                }
                i++;
            }
            CommonTab selectedTab = kotlin.collections.CollectionsKt.getOrNull(tabList, idx == -1 ? 0 : idx);
            List<Product> finalList = selectedTab == null ? null : selectedTab.getList();
            adapter.submitList(finalList);
        }
        rv.setAdapter(adapter);
        // The decoration is added only when the list has none, so repeated calls do not stack
        // spacing; at density 3.0 the arguments are 24, 72 and 72 px.
        if (rv.getItemDecorationCount() == 0)
            rv.addItemDecoration(new SpacingItemDecoration(
                    (int)(8 * Resources.getSystem().getDisplayMetrics().density),
                    (int)(24 * Resources.getSystem().getDisplayMetrics().density),
                    (int)(24 * Resources.getSystem().getDisplayMetrics().density), 1
            ));
    }

    /**
     * Also sets a new CenterLayoutManager and a TabAdapter wired to tabClickCallback; a null or
     * empty list leaves the adapter empty.
     */
    public final void bindTabs(RecyclerView rv, List<CommonTab> tabList) {
        Context context = itemView.getContext();
        rv.setLayoutManager(new CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        TabAdapter adapter = new TabAdapter(tabClickCallback);
        if (tabList != null && !tabList.isEmpty())
            adapter.submitList(tabList);
        rv.setAdapter(adapter);

        // As in bindProducts, the spacing decoration is added only once; all three values are
        // 24dp.
        if (rv.getItemDecorationCount() == 0)
            rv.addItemDecoration(new SpacingItemDecoration(
                    (int)(24 * Resources.getSystem().getDisplayMetrics().density),
                    (int)(24 * Resources.getSystem().getDisplayMetrics().density),
                    (int)(24 * Resources.getSystem().getDisplayMetrics().density), 1
            ));
    }

    /**
     * Product list; a row whose goods number is "000" shows an empty-state message instead of a
     * product.
     */
    public final class ProductAdapter extends ListAdapter<Product, RecyclerView.ViewHolder> {

        public final class ProductViewHolder extends RecyclerView.ViewHolder {

            public static final int viewType = 0;

            public final ViewPrdItemHorizontalBinding binding;

            public String linkUrl;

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

        public ProductAdapter() {
            // Items match by goods number and compare by equals; getChangePayload narrows changes
            // that affect only the like flag.
            super(new DiffUtil.ItemCallback<Product>() {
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
                    // When only likeYn differs among the shown fields, the new value is returned
                    // as a Boolean payload so just the pick icon is redrawn. Any other difference
                    // returns null and triggers a full rebind.
                    boolean onlyLike = oldItem.getLikeYn() != newItem.getLikeYn()
                            && Intrinsics.areEqual(oldItem.getLinkUrl(), newItem.getLinkUrl())
                            && Intrinsics.areEqual(oldItem.getImgPath(), newItem.getImgPath())
                            && Intrinsics.areEqual(oldItem.getBrandNm(), newItem.getBrandNm())
                            && Intrinsics.areEqual(oldItem.getGoodsNm(), newItem.getGoodsNm())
                            && oldItem.getDcRate() == newItem.getDcRate()
                            && oldItem.getCustSalePrc() == newItem.getCustSalePrc();
                    return onlyLike ? Boolean.valueOf(newItem.getLikeYn()) : null;
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            Product product = getCurrentList().get(position);
            // Type 0 marks the empty placeholder row and type 1 a real product; onCreateViewHolder
            // chooses the layout by this value.
            return !Intrinsics.areEqual(product.getGoodsNo(), "000") ? 1 : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            if (viewType == 0) return new EmptyViewHolder(
                    ViewEmptyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
            );
            else return new ProductViewHolder(
                    ViewPrdItemHorizontalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
            );
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ProductViewHolder productHolder = null;
            if (holder instanceof ProductViewHolder)
                productHolder = (ProductViewHolder) holder;
            if (productHolder != null) {
                Product product = getCurrentList().get(position);
                ViewPrdItemHorizontalBinding binding = productHolder.binding;

                // Kept on the holder for the ItemClickListener that the holder's constructor
                // attached.
                productHolder.linkUrl = product == null ? null : product.getLinkUrl();

                RequestBuilder req = (RequestBuilder) Glide.with(productHolder.itemView.getContext()).
                        load(product == null ? null : product.getImgPath()).
                        placeholder(R.drawable.placeholder_2x3);

                // The image loads into a FavoriteBrandImageTarget that wraps the holder and its
                // image view, and the placeholder drawable shows first.
                req.into(new FavoriteBrandImageTarget(productHolder, binding.prdImg));

                binding.brandNm.setText(product == null ? null : product.getBrandNm());
                binding.prdNm.setText(product == null ? null : product.getGoodsNm());

                // The discount badge is shown only for a positive rate; a rate of zero or a null
                // product hides it.
                if (product != null && product.getDcRate() > 0) {
                    binding.dcRate.setVisibility(View.VISIBLE);
                    TextView dcRate = binding.dcRate;

                    PriceFormat priceFormat = PriceFormat.instance;
                    CharSequence charSequence = PriceFormat.formatPercent(Integer.valueOf(product.getDcRate()));
                    dcRate.setText(String.valueOf(charSequence));
                } else {
                    binding.dcRate.setVisibility(View.GONE);
                }
                TextView price = binding.price;
                // A null product shows a price of 0.
                int i = product == null ? 0 : product.getCustSalePrc();

                PriceFormat priceFormat = PriceFormat.instance;
                PriceTextBinder.setPriceText(i, price);

                int i2 = 0;
                if (product != null && product.getLikeYn()) {
                    i2 = 1;
                }
                int res = i2 != 0 ? R.drawable.ic_thin_pick_on : R.drawable.ic_thin_pick_off;
                productHolder.binding.pick.setImageResource(res);

                ImageView imageView = productHolder.binding.pick;
                final ProductViewHolder pickHolder = productHolder;
                // The row index is read at click time through getBindingAdapterPosition, while
                // adapterPosition and selectedTabIndex hold the values stored at the module's last
                // bind.
                imageView.setOnClickListener(v -> app.ui.events.LiveEventBus.INSTANCE.postPick(new app.ui.events.PickEvent(adapterPosition, selectedTabIndex, pickHolder.getBindingAdapterPosition(), "10", product.getGoodsNo())));

            }

            EmptyViewHolder emptyHolder = null;
            if (holder instanceof EmptyViewHolder)
                emptyHolder = (EmptyViewHolder) holder;
            if (emptyHolder != null)
                emptyHolder.binding.emptyTxt.setText(emptyHolder.itemView.getContext().getString(R.string.msg_no_item));

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
            // No payload means a full rebind, which the base class routes to the two-argument
            // onBindViewHolder.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads);
                return;
            }
            List<Unit> results = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(payloads, 10));
            for (Object payload : payloads) {
                // Any payload that is not a Boolean triggers a full rebind with all payloads.
                if (!(payload instanceof Boolean)) {
                    super.onBindViewHolder(holder, position, payloads);
                    results.add(Unit.INSTANCE);
                    continue;
                }
                Unit result = null;
                ProductViewHolder productHolder = null;
                if (holder instanceof ProductViewHolder)
                    productHolder = (ProductViewHolder) holder;
                if (productHolder != null) {
                    // A Boolean payload comes from getChangePayload and updates only the pick
                    // icon.
                    boolean liked = (boolean) (payload);
                    productHolder.binding.pick.setImageResource(liked ? R.drawable.ic_thin_pick_on : R.drawable.ic_thin_pick_off);
                    result = Unit.INSTANCE;
                }
                results.add(result);
            }
        }
    }

    public final class TabAdapter extends ListAdapter<CommonTab, TabAdapter.TabViewHolder> {

        public final Function1<Integer, Unit> onTabSelected;

        /**
         * Tabs match by title and compare by equals.
         */
        public TabAdapter(Function1<? super Integer, Unit> intCallback) {
            super(new DiffUtil.ItemCallback<CommonTab>() {
                @Override
                public boolean areContentsTheSame(@NonNull CommonTab oldItem, @NonNull CommonTab newItem) {
                    return Intrinsics.areEqual(oldItem, newItem);
                }

                @Override
                public boolean areItemsTheSame(@NonNull CommonTab oldItem, @NonNull CommonTab newItem) {
                    return Intrinsics.areEqual(oldItem.getTabTitle(), newItem.getTabTitle());
                }
            });

            // Stored for the IndexedClickListener that onBindViewHolder attaches to each tab.
            this.onTabSelected = (Function1<Integer, Unit>) intCallback;
        }

        @NonNull
        @Override
        public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewTabModuleItemBinding binding = ViewTabModuleItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false
            );
            return new TabViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
            ViewTabModuleItemBinding binding = holder.binding;

            List<CommonTab> list = getCurrentList();
            CommonTab item = (list == null) ? null : kotlin.collections.CollectionsKt.getOrNull(list, position);
            boolean isSelected = item != null && item.isSelected();
            TextView text = binding.rootTextView;
            // Selected and unselected tabs get two fixed text colors; both are set on every bind
            // because views are recycled.
            text.setTextColor(Color.parseColor(isSelected ? "#131922" : "#929292"));
            text.setText(item != null ? item.getTabTitle() : null);

            // A new listener on each bind carries this adapter and the row's position at bind
            // time.
            holder.itemView.setOnClickListener(new IndexedClickListener(this, position));
        }


        public final class TabViewHolder extends RecyclerView.ViewHolder {

            public final ViewTabModuleItemBinding binding;

            public TabViewHolder(@NonNull ViewTabModuleItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
