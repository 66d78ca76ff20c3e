/*
 * Shows one curation module in a list and keeps its parts in step through one piece of shared
 * state, the selected tab index. bind checks the data, stores the tab list, creates the two
 * adapters once, attaches them and submits the tabs. selectTab then moves the selection: it
 * redraws the old and new tags, sets the banner texts and gives the product list that tab's
 * products. Tag clicks come back into selectTab. Product, banner and pick clicks leave as events
 * through CurationLinkOpener or LiveEventBus. Diff payloads let a changed selected tab refresh
 * only its products, and a like toggle refresh only the pick icon.
 */
package app.home.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.PriceFormat;

import com.si.simembers.R;
import com.si.simembers.databinding.ViewCurationModuleBinding;
import com.si.simembers.databinding.ViewCurationTagItemBinding;
import com.si.simembers.databinding.ViewPrdItemHorizontalBinding;
import com.si.simembers.model.Product;
import com.si.simembers.model.home.Curation;
import com.si.simembers.model.home.Curation.Tab;
import com.si.simembers.ui.main.ModuleData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Curation module: a row of tab tags, the selected tab's banner texts and its horizontal product list.
 */

public final class CurationModuleViewHolder extends BaseLiveViewHolder {

    private final ViewCurationModuleBinding binding;

    /**
     * Product and banner links both go through this function, so empty links are dropped in one
     * place.
     */
    public final Function1<String, Unit> onProductClick = CurationLinkOpener.INSTANCE;

    private TagListAdapter tagAdapter;
    private ProductListAdapter productAdapter;

    /**
     * Adapter position of this module at the last bind; sent as the first field of each pick
     * event.
     */
    private int bindingPosition;
    /**
     * Stays -1 until the first selectTab. The tag adapter reads it to mark the selected tag, the
     * banner click reads it to pick a tab, and pick events read it, clamped to 0.
     */
    public int selectedTabIndex = -1;
    /**
     * List from the last non-empty bind; selectTab indexes into it.
     */
    private List<Tab> tabs;
    /** The id of the module last bound. */
    private UUID boundModuleId;

    private static final int INITIAL_INDEX = 0;

    public CurationModuleViewHolder(@NonNull ViewCurationModuleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(@NonNull final Object data, final int position) {
        final Curation curation1 = (data instanceof ModuleData.CurationModule)
            ? ((ModuleData.CurationModule)data).getCuration()
            : null;;

        // Data of another module type, or a module without a curation, returns before anything is
        // changed.
        if (curation1 == null) return;

        final List<Tab> tabList = curation1.getTabList();

        if (tabList == null) return;

        // An empty list leaves tabs and the views as they were last bound.
        if (tabList.isEmpty()) return;

        // This must be set before selectTab runs below, because selectTab reads the tab at the
        // chosen index from this list.
        tabs = tabList;

        // Both adapters are built once per holder and reused on later binds, so their click
        // lambdas keep calling this holder's selectTab and onProductClick.
        if (this.tagAdapter == null) {
            this.tagAdapter = new TagListAdapter((tabIndex) -> {
                selectTab(tabIndex);
                binding.tagList.scrollToPosition(tabIndex);
                return Unit.INSTANCE;
            });
        }

        if (this.productAdapter == null) {
            this.productAdapter = new ProductListAdapter(itemUrl -> {
                onProductClick.invoke(itemUrl);
                return Unit.INSTANCE;
            });
        }

        // Read at each bind, because a reused holder can sit at a new position.
        this.bindingPosition = getBindingAdapterPosition();

        binding.title.setText(curation1.getTitle());
        binding.title.setVisibility(TextUtils.isEmpty(curation1.getTitle()) ? View.GONE : View.VISIBLE);
        // The listener reads the curation captured by this bind and the selection at click time. A
        // tab without an image banner passes null, which CurationLinkOpener ignores.
        binding.bannerLayout.setOnClickListener(v -> {
            final Tab selected = curation1.getTabList().get(selectedTabIndex);
            onProductClick.invoke(selected.getImageBanner() == null ? null : selected.getImageBanner().getLinkUrl());
        });
        // Adapters are only attached when a list has none, so repeated binds keep the same
        // adapters.
        setAdapterIfNeeded(binding.tagList, tagAdapter);
        setAdapterIfNeeded(binding.productList, productAdapter);

        // setData
        tagAdapter.submitList(tabs);
        // Rebinding the same module keeps the earlier selection; the first bind and another module
        // pick tab 0.
        final UUID moduleId = ((ModuleData.CurationModule) data).getId();
        // boundModuleId starts null and never equals a real id, so the first bind always selects
        // tab 0.
        if (!moduleId.equals(boundModuleId)) {
            boundModuleId = moduleId;
            selectTab(INITIAL_INDEX);
        }
    }

    /**
     * Attaches the adapter only to a RecyclerView that has none. Spacing is added only when no
     * decoration exists yet, so rebinding does not stack gaps.
     */
    private <
        M,
        VH extends RecyclerView.ViewHolder,
        A extends ListAdapter<M, VH>
        > void setAdapterIfNeeded(RecyclerView rv, A adapter) {
        if (rv.getAdapter() == null) {
            rv.setAdapter(adapter);
            // The 8 dp gap is turned into pixels with the system density: at density 2.0 it
            // becomes 16 px, and at 3.0 it becomes 24 px.
            if (rv.getItemDecorationCount() == 0) {
                // 아이템 사이 간격
                rv.addItemDecoration(new SpacingItemDecoration((int) (8 * Resources.getSystem().getDisplayMetrics().density /*dp값*/), 0, 0, 6, 1));
            }
        }
    }

    /**
     * The old and new tags are notified first so that their selected look is redrawn from the new
     * index. Then the banner texts and products follow the new tab. The index must lie within
     * tabs, or get throws.
     */
    private void selectTab(final int index) {

        int selectedTabIndexOld = this.selectedTabIndex;
        this.selectedTabIndex = index;

        // Before any selection the old value is -1, which is clamped to 0. So the first
        // selectTab(0) notifies item 0 twice.
        tagAdapter.notifyItemChanged(Math.max(selectedTabIndexOld, INITIAL_INDEX));
        tagAdapter.notifyItemChanged(index);

        final Tab tab = tabs.get(index);

        binding.bannerMainText.setText(tab.getImageBanner() == null ? null : tab.getImageBanner().getMainText());
        binding.bannerSubText.setText(tab.getImageBanner() == null ? null : tab.getImageBanner().getSubText());
        // The scroll runs in the commit callback, after the new list is applied, so the product
        // row starts at the first item of the new tab.
        productAdapter.submitList(tab.getProductList(), () -> binding.productList.scrollToPosition(0));
    }

    /**
     * Inner class, so it can read selectedTabIndex and productAdapter of the enclosing holder.
     */
    final class TagListAdapter extends ListAdapter<Tab, TagListAdapter.TagViewHolder> {

        @NonNull final Function1<Integer, Unit> onTagSelected;

        TagListAdapter(@NonNull Function1<Integer, Unit> onTagSelected) {
            super(new DiffUtil.ItemCallback<Tab>() {
                @Override
                public boolean areContentsTheSame(@NonNull Tab oldItem, @NonNull Tab newItem) {
                    return Intrinsics.areEqual(oldItem, newItem);
                }

                @Override
                public boolean areItemsTheSame(@NonNull Tab oldItem, @NonNull Tab newItem) {
                    // Tabs count as the same item when their titles match, so a tab whose products
                    // change keeps its tag and gets a payload instead.
                    return Intrinsics.areEqual(oldItem.getTabTitle(), newItem.getTabTitle());
                }

                @Nullable
                @Override
                public Object getChangePayload(@NonNull Tab oldItem, @NonNull Tab newItem) {
                    // DiffUtil asks for a payload only after it finds that the contents differ, so
                    // in practice this returns the new Tab. The payload path below then uses that
                    // Tab.
                    return Intrinsics.areEqual(oldItem, newItem) ? null : newItem;
                }
            });
            this.onTagSelected = onTagSelected;
        }

        @NonNull
        @Override
        public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final ViewCurationTagItemBinding vb = ViewCurationTagItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TagViewHolder(vb);
        }

        @Override
        public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
            // The click reads the holder's current position, and the selected flag is read from the
            // enclosing holder.
            holder.bind(getItem(position), selectedTabIndex == position, () -> {
                final int current = holder.getBindingAdapterPosition();
                // getBindingAdapterPosition gives NO_POSITION while the holder is being removed or
                // updates are pending, and such clicks are dropped.
                if (current != RecyclerView.NO_POSITION) {
                    this.onTagSelected.invoke(current);
                }
                return Unit.INSTANCE;
            });
        }

        @Override
        public void onBindViewHolder(@NonNull TagViewHolder holder, int position, @NonNull List<Object> payloads) {
            // With no payloads this is null, so a plain rebind takes the full bind path.
            final Object payload = kotlin.collections.CollectionsKt.firstOrNull(payloads);

            // A Tab payload resubmits its products to the product list only when it is the selected
            // tab, and leaves this tag's view untouched. Anything else takes the default path, which
            // does a full bind.
            if (payload instanceof Tab) {
                if (position == selectedTabIndex) {
                    productAdapter.submitList(((Tab)payload).getProductList());
                }
            } else {
                super.onBindViewHolder(holder, position, payloads);
            }
        }

        private final class TagViewHolder extends RecyclerView.ViewHolder {

            private final ViewCurationTagItemBinding binding;

            TagViewHolder(@NonNull ViewCurationTagItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            /**
             * The root view is the tag label itself. Its selected state carries the highlight, and
             * the click is passed on to the adapter's callback.
             */
            void bind(@NonNull Tab tag, boolean selected, @NonNull Function0<Unit> onTagSelectedListener) {
                binding.getRoot().setText(tag.getTabTitle());
                binding.getRoot().setSelected(selected);
                binding.getRoot().setOnClickListener(v -> {
                    onTagSelectedListener.invoke();
                });
            }

        }

    }

    /**
     * Products count as the same item when goodsNo matches. A change in only the like state then
     * becomes a Boolean payload.
     */
    private final class ProductListAdapter extends ListAdapter<Product, ProductListAdapter.ProductViewHolder> {

        @NonNull private final Function1<String, Unit> onItemClick;

        ProductListAdapter(@NonNull Function1<String, Unit> onItemClick) {
            super(new DiffUtil.ItemCallback<Product>() {
                @Override
                public boolean areContentsTheSame(@NonNull Product oldItem, @NonNull Product newItem) {
                    return Intrinsics.areEqual(oldItem, newItem);
                }

                @Override
                public boolean areItemsTheSame(@NonNull Product oldItem, @NonNull Product newItem) {
                    return Intrinsics.areEqual(oldItem.getGoodsNo(), newItem.getGoodsNo());
                }

                @Nullable
                @Override
                public Object getChangePayload(@NonNull Product oldItem, @NonNull Product newItem) {
                    // Returns the new like state when it is the only shown field that changed, and
                    // otherwise null, which leads to a full rebind.
                    if (oldItem.getLikeYn() != newItem.getLikeYn()
                            && Objects.equals(oldItem.getGoodsNm(), newItem.getGoodsNm())
                            && Objects.equals(oldItem.getBrandNm(), newItem.getBrandNm())
                            && Objects.equals(oldItem.getDcRate(), newItem.getDcRate())
                            && Objects.equals(oldItem.getCustSalePrc(), newItem.getCustSalePrc())
                            && Objects.equals(oldItem.getImgPath(), newItem.getImgPath())
                            && Objects.equals(oldItem.getLinkUrl(), newItem.getLinkUrl())) {
                        return newItem.getLikeYn();
                    }

                    return null;
                }
            });
            this.onItemClick = onItemClick;
        }

        @NonNull
        @Override
        public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final ViewPrdItemHorizontalBinding vb = ViewPrdItemHorizontalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ProductViewHolder(vb);
        }

        @Override
        public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
            holder.bind(getItem(position), this.onItemClick);
        }

        @Override
        public void onBindViewHolder(@NonNull ProductViewHolder holder, int position, @NonNull List<Object> payloads) {
            // An empty payload list means a full rebind, done through the base class, which calls
            // the two-argument onBindViewHolder.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads);
            } else {
                for (Object payload : payloads) {
                    // A Boolean payload is the new like state. Only the pick icon changes, so the
                    // image is not loaded again.
                    if (payload instanceof Boolean) {
                        holder.binding.pick.setImageResource(((Boolean) payload)
                            ? R.drawable.ic_thin_pick_on
                            : R.drawable.ic_thin_pick_off);
                    } else {
                        // Any other payload leads to a full bind, once for each such payload in
                        // the list.
                        super.onBindViewHolder(holder, position, payloads);
                    }
                }
            }
        }

        private final class ProductViewHolder extends RecyclerView.ViewHolder {

            private final ViewPrdItemHorizontalBinding binding;

            ProductViewHolder(@NonNull ViewPrdItemHorizontalBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            /**
             * This sets every field that the payload path skips: texts, discount, price, image and
             * both click listeners.
             */
            void bind(@NonNull final Product product, @NonNull final Function1<String, Unit> onItemClickListener) {

                binding.prdNm.setText(product.getGoodsNm());
                binding.prdNm.setMaxLines(1);
                binding.brandNm.setText(product.getBrandNm());
                binding.brandNm.setEllipsize(TextUtils.TruncateAt.END);

                // A rate of 0 or below hides the discount label. For example, 0 gives GONE and 15
                // shows the formatted percent.
                if (product.getDcRate() > 0) {
                    binding.dcRate.setVisibility(View.VISIBLE);
                    binding.dcRate.setText(String.valueOf(PriceFormat.formatPercent(product.getDcRate())));
                } else {
                    binding.dcRate.setVisibility(View.GONE);
                }
                binding.price.setText(PriceFormat.formatPrice(product.getCustSalePrc()));

                Context ctx = binding.getRoot().getContext();
                com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(ctx)
                        .load(product.getImgPath())
                        .placeholder(R.drawable.placeholder_2x3);
                // The placeholder shows until Glide delivers the image into DimmedImageTarget,
                // which wraps prdImg.
                requestBuilder.into(new DimmedImageTarget(ctx, binding.prdImg));

                final boolean like = product.getLikeYn();
                binding.pick.setImageResource(like ? R.drawable.ic_thin_pick_on : R.drawable.ic_thin_pick_off);
                // The pick event carries the module position, the selected tab clamped from -1 to
                // 0, and this product's position at click time. It also carries the fixed code
                // "10" and the goods number.
                binding.pick.setOnClickListener(v -> app.ui.events.LiveEventBus.INSTANCE.postPick(new app.ui.events.PickEvent(bindingPosition, Math.max(selectedTabIndex, 0), getBindingAdapterPosition(), "10", product.getGoodsNo())));

                // The link goes through onProductClick, so an empty link opens nothing.
                binding.getRoot().setOnClickListener(v -> onItemClickListener.invoke(product.getLinkUrl()));

            }

        }

    }

}
