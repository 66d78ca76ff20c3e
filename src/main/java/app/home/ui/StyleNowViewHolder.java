/*
 * Shows the style-now home module: an optional title, a horizontal product list and a tooltip
 * layer laid over them. The constructor installs an empty adapter, and bind fills the title and
 * diffs the response's products into the existing adapter. onStyleNowSetToolTip fades the tooltip
 * in and schedules an RxJava timer that fades it out after two seconds. It keeps that timer's
 * Disposable in a lazily created CompositeDisposable. A drag on the list hides the tooltip before
 * the timer fires. The nested adapter redraws only the pick icon when the like flag is the only
 * shown field that changed.
 */
package app.home.ui;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.si.simembers.R;
import com.si.simembers.databinding.ViewPrdItemHorizontalBinding;
import com.si.simembers.databinding.ViewStyleNowModuleBinding;
import com.si.simembers.model.Product;
import com.si.simembers.model.home.StyleNowResponse;
import com.si.simembers.ui.main.ModuleData;
import app.ui.PriceFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class StyleNowViewHolder extends BaseLiveViewHolder {
    public static final int UNSET_POSITION = 0;
    public final ViewStyleNowModuleBinding binding;

    /**
     * The container is created on the first getValue call, which here happens on the first tooltip
     * display. Each later timer is added to the same container.
     */
    public final Lazy compositeDisposable = LazyKt.lazy(CompositeDisposableFactory.INSTANCE);

    /**
     * Overwritten at each bind with the holder's binding-adapter position; the bind parameter of
     * the same name is not used.
     */
    public int position = UNSET_POSITION;

    /**
     * Gives the inner list an empty adapter, spacing and a scroll listener before any data is
     * bound.
     */
    public StyleNowViewHolder(ViewStyleNowModuleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        RecyclerView recyclerView = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        setupRecyclerView(recyclerView, null);
    }

    @Override
    public void bind(@NotNull Object data, int position) {
        Unit unit;
        Intrinsics.checkNotNullParameter(data, "data");
        // Any other data type is ignored, and a null response below also leaves the previous title
        // and list on screen.
        ModuleData.StyleNowModule module = data instanceof ModuleData.StyleNowModule ? (ModuleData.StyleNowModule) data : null;
        if (module != null) {
            this.position = getBindingAdapterPosition();
            StyleNowResponse response = module.getStyleNowResponse();
            if (response != null) {
                ViewStyleNowModuleBinding binding = this.binding;
                binding.title.setText(response.getTitle());
                String title = response.getTitle();
                // 8 and 0 are View.GONE and View.VISIBLE, so a null or empty title takes no space,
                // and the list moves up in its place.
                binding.title.setVisibility(title == null || title.length() == 0 ? 8 : 0);
                // Reuses the adapter built in the constructor when it is a StyleNowAdapter and
                // diffs the new list into it. Otherwise it rebuilds the list setup around the
                // response's products.
                RecyclerView.Adapter<?> adapter = binding.recyclerView.getAdapter();
                StyleNowAdapter styleNowAdapter = adapter instanceof StyleNowAdapter ? (StyleNowAdapter) adapter : null;
                if (styleNowAdapter == null) {
                    unit = null;
                } else {
                    styleNowAdapter.submitList(response.getList());
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    RecyclerView recyclerView = binding.recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
                    setupRecyclerView(recyclerView, response.getList());
                }
            }
        }
    }

    @Override
    public void onStyleNowSetToolTip() {
        // The layer is made visible at the start of the fade, so the 200 ms alpha change from its
        // current value up to 1 can be seen.
        binding.tooltipLayer.animate().alpha(1.0F).setDuration(200).withStartAction(() -> binding.tooltipLayer.setVisibility(View.VISIBLE));
        // The timer emits once after 2000 ms. It is observed on the main thread because the hide
        // animation touches views.
        Disposable disposable = Observable.timer(2000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(a -> hideTooltip(binding.tooltipLayer));
        // The raw Lazy returns Object, hence the cast. The disposable is kept so the pending hide
        // can be disposed together with the other timers.
        CompositeDisposable disposables = (CompositeDisposable) compositeDisposable.getValue();
        disposables.add(disposable);
    }

    public final void hideTooltip(View view) {
        // Visibility changes to GONE only after the 200 ms fade ends, so the layer vanishes
        // smoothly and then stops taking space and touches.
        view.animate().alpha(0.0f).setDuration(200).withEndAction(() -> view.setVisibility(View.GONE));
    }

    /**
     * Every call installs a new adapter. A null or empty list leaves that adapter empty instead of
     * being submitted.
     */
    public final void setupRecyclerView(RecyclerView recyclerView, List<Product> list) {
        StyleNowAdapter adapter = new StyleNowAdapter();
        boolean z = false;
        if (list == null || list.isEmpty()) {
            z = true;
        }
        if (!z) {
            adapter.submitList(list);
        }
        recyclerView.setAdapter(adapter);
        // Adds spacing only while the list has no decoration, so repeated calls do not stack it.
        // Values come from dp times the system density; for example, at density 3.0 they are 24
        // px, 72 px and 72 px.
        if (recyclerView.getItemDecorationCount() == 0) {
            Resources resources = Resources.getSystem();
            Intrinsics.checkNotNullExpressionValue(resources, "getSystem()");
            int dpToPx = (int) (8 * resources.getDisplayMetrics().density);
            Resources resources2 = Resources.getSystem();
            Intrinsics.checkNotNullExpressionValue(resources2, "getSystem()");
            int dpToPx2 = (int) (24 * resources2.getDisplayMetrics().density);
            Resources resources3 = Resources.getSystem();
            Intrinsics.checkNotNullExpressionValue(resources3, "getSystem()");
            recyclerView.addItemDecoration(new SpacingItemDecoration(dpToPx, dpToPx2, (int) (24 * resources3.getDisplayMetrics().density), 1));
        }
        // Unlike the spacing, this listener is added on every call to this method.
        recyclerView.addOnScrollListener((RecyclerView.OnScrollListener) new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so the tooltip starts fading out
                // as soon as the user begins dragging the list, without waiting for the timer.
                if (newState == 1) {
                    ConstraintLayout tooltipLayer = binding.tooltipLayer;
                    Intrinsics.checkNotNullExpressionValue(tooltipLayer, "binding.tooltipLayer");
                    hideTooltip(tooltipLayer);
                }
            }
        });
    }

    /**
     * Diffs product lists by goods number and binds each product into a horizontal card with
     * price, discount badge and pick icon.
     */
    public final class StyleNowAdapter extends ListAdapter<Product, StyleNowAdapter.StyleNowProductViewHolder> {

        /**
         * Holds a card's binding and the link of the product it currently shows. linkUrl is
         * rewritten at each bind, so a recycled holder follows its new product.
         */
        public final class StyleNowProductViewHolder extends RecyclerView.ViewHolder {
            public static final int UNSET_POSITION = 0;
            public String linkUrl;
            public final ViewPrdItemHorizontalBinding binding;

            public StyleNowProductViewHolder(ViewPrdItemHorizontalBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                itemView.setOnClickListener(new ItemClickListener(this));
            }
        }

        public StyleNowAdapter() {
            super(new DiffUtil.ItemCallback<Product>() {
                @Override
                public boolean areItemsTheSame(@NonNull Product oldItem, @NonNull Product newItem) {
                    // Products with the same goods number count as the same item. Only for such
                    // pairs does DiffUtil go on to compare contents and ask for a change payload.
                    return Intrinsics.areEqual(oldItem.getGoodsNo(), newItem.getGoodsNo());
                }

                @Override
                public boolean areContentsTheSame(@NonNull Product oldItem, @NonNull Product newItem) {
                    // Relies on Product equality, so any differing field marks the item changed
                    // and leads to getChangePayload.
                    return Intrinsics.areEqual(oldItem, newItem);
                }

                // Returns the new like flag as a Boolean payload so only the pick icon is redrawn,
                // when no other shown field changed. Null asks for a full rebind.
                @Override
                public Object getChangePayload(@NonNull Product oldItem, @NonNull Product newItem) {
                    // Example: same goods number, likeYn goes from true to false, and every shown
                    // field is equal, so the payload is false and only the pick icon switches to
                    // off. A changed discount rate as well would return null.
                    if (oldItem.getLikeYn() != newItem.getLikeYn()
                            && Objects.equals(oldItem.getLinkUrl(), newItem.getLinkUrl())
                            && Objects.equals(oldItem.getImgPath(), newItem.getImgPath())
                            && Objects.equals(oldItem.getBrandNm(), newItem.getBrandNm())
                            && Objects.equals(oldItem.getGoodsNm(), newItem.getGoodsNm())
                            && Objects.equals(oldItem.getCustSalePrc(), newItem.getCustSalePrc())
                            && Objects.equals(oldItem.getDcRate(), newItem.getDcRate())) {
                        return newItem.getLikeYn();
                    }
                    return null;
                }
            });
        }

        @NonNull
        @Override
        public StyleNowProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Inflated without attaching to the parent, because RecyclerView attaches the returned
            // holder's view itself.
            ViewPrdItemHorizontalBinding binding = ViewPrdItemHorizontalBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …  false\n                )");
            return new StyleNowProductViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull StyleNowProductViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            List<Product> currentList = getCurrentList();
            // A null list or a position out of range yields null. The card then shows null texts
            // and links, price 0, no discount badge and an off pick icon, instead of throwing.
            Product product = currentList == null ? null : CollectionsKt.getOrNull(currentList, position);
            ViewPrdItemHorizontalBinding binding = holder.binding;
            holder.linkUrl = product == null ? null : product.getLinkUrl();
            // The placeholder shows until the image loads. The result goes to StyleNowImageTarget,
            // together with the holder and its image view.
            Glide.with(holder.itemView.getContext())
                    .load(product == null ? null : product.getImgPath())
                    .placeholder(R.drawable.placeholder_2x3)
                    .into(new StyleNowImageTarget(holder, binding.prdImg));
            binding.brandNm.setText(product == null ? null : product.getBrandNm());
            binding.prdNm.setText(product == null ? null : product.getGoodsNm());
            PriceTextBinder.setPriceText(product == null ? 0 : product.getCustSalePrc(), binding.price);
            // The badge shows only for a non-null product with a positive rate. Its text is
            // PriceFormat's percent form of that rate, and it is hidden otherwise, so recycled
            // cards lose stale badges.
            if (product != null && product.getDcRate() > 0) {
                binding.dcRate.setVisibility(View.VISIBLE);
                binding.dcRate.setText(String.valueOf(PriceFormat.instance.formatPercent(product.getDcRate())));
            } else {
                binding.dcRate.setVisibility(View.GONE);
            }

            boolean like = product != null && product.getLikeYn();
            holder.binding.pick.setImageResource(like ? R.drawable.ic_thin_pick_on : R.drawable.ic_thin_pick_off);
            // The outer row position and this card's position are both read when tapped, not
            // captured here. A null product or goods number sends an empty string.
            binding.pick.setOnClickListener(v -> app.ui.events.LiveEventBus.INSTANCE.postPick(new app.ui.events.PickEvent(getBindingAdapterPosition(), holder.getBindingAdapterPosition(), -1, "10", product == null || product.getGoodsNo() == null ? "" : product.getGoodsNo())));
        }

        @Override
        public void onBindViewHolder(@NonNull StyleNowProductViewHolder holder, int position, @NonNull List<Object> payloads) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(payloads, "payloads");
            // No payload means a full bind; super forwards the call to the two-argument overload
            // above.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads);
            } else {
                ArrayList<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(payloads, 10));
                for (Object p : payloads) {
                    // A Boolean payload only sets the pick icon, leaving the image and texts
                    // untouched. When payloads are merged, they are applied in order and the last
                    // flag wins.
                    if (p instanceof Boolean) {
                        boolean like = ((Boolean) p).booleanValue();
                        ViewPrdItemHorizontalBinding binding = holder.binding;
                        binding.pick.setImageResource(like ? R.drawable.ic_thin_pick_on : R.drawable.ic_thin_pick_off);
                    } else {
                        // Any payload of another type triggers a full rebind through super.
                        super.onBindViewHolder(holder, position, payloads);
                    }
                    results.add(Unit.INSTANCE);
                }
            }
        }
    }
}
