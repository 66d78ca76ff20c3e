/*
 * Shows a horizontally paged promotion banner inside a home-screen list, with a title, a page
 * indicator and a coupon button. bind() builds a PageAdapter whose page count is much larger than
 * the item list, so the page position is mapped back to an item with a modulo. A five-second
 * RxJava timer is started when the holder appears or the lifecycle resumes, and cleared when it
 * disappears, pauses or is touched. currentPosition is shared between bind() and the page
 * callback, so a rebind returns to the last selected page.
 */
package com.si.simembers.ui.main.viewholder;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.si.simembers.R;
import com.si.simembers.databinding.ViewPromBannerItemBinding;
import com.si.simembers.databinding.ViewPromBannerModuleBinding;
import com.si.simembers.model.home.PromBanner;
import com.si.simembers.ui.main.ModuleData;
import com.si.simembers.views.SivProgressIndicator;

import app.home.ui.BaseLiveViewHolder;
import com.si.simembers.api.ApiSwitchHandler;
import app.home.ui.ItemClickListener;
import app.home.ui.OffsetPageTransformer;
import app.clearcache.MenuClickListener;
import app.ui.UiUtilsKt;
import app.home.BannerTickCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class PromBannerViewHolder extends BaseLiveViewHolder {
    // Start in the middle of the looped page range so the banner can be swiped both ways
    public static final int INITIAL_PAGE = 1500;

    public final ViewPromBannerModuleBinding binding;
    /**
     * Created on first getValue(); both startAutoScroll and stopAutoScroll go through it, so each
     * timer lands in the same container.
     */
    public final Lazy<CompositeDisposable> compositeDisposable = LazyKt.lazy(
            CompositeDisposableFactory.INSTANCE);
    public PageAdapter pageAdapter;
    /**
     * Updated by pageChangeListener; bind() scrolls back to it without animation, so rebinding
     * keeps the page the user last saw.
     */
    public int currentPosition = INITIAL_PAGE;

    public PromBannerViewHolder(ViewPromBannerModuleBinding binding,
                         LifecycleOwner lifecycleOwner) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");

        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        this.binding = binding;

        // Pauses the timer on ON_PAUSE and restarts it on ON_RESUME only when the item is on
        // screen; on ON_DESTROY it detaches the page callback and removes itself so the lifecycle
        // holds no reference to this holder.
        LifecycleEventObserver observer = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source,
                    @NonNull Lifecycle.Event event) {
                Intrinsics.checkNotNullParameter(source, "source");
                Intrinsics.checkNotNullParameter(event, "event");
                switch (event) {
                    case ON_PAUSE:
                        stopAutoScroll();
                        break;
                    case ON_DESTROY:
                        binding.viewPager.unregisterOnPageChangeCallback(
                                pageChangeListener);
                        lifecycleOwner.getLifecycle()
                                .removeObserver(this);
                        break;
                    case ON_RESUME:
                        if (itemView.isAttachedToWindow()) {
                            startAutoScroll();
                        }
                        break;
                }
            }
        };
        observeWhileAttached(lifecycleOwner, observer);
    }

    @Override
    public void onAppeared() {
        super.onAppeared();
        startAutoScroll();
    }

    @Override
    public void bind(Object data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Any other module type leaves the holder untouched, since promBanner then stays null and
        // the whole block is skipped.
        ModuleData.BannerData bannerData = (data instanceof ModuleData.BannerData) ?
                (ModuleData.BannerData) data :
                null;
        PromBanner promBanner = bannerData != null ? bannerData.getPromBanner() : null;
        if (promBanner != null) {
            ViewPromBannerModuleBinding binding = PromBannerViewHolder.this.binding;
            TextView title = binding.title;
            title.setText(promBanner.getTitle());
            String titleText = promBanner.getTitle();
            // The title is hidden for both null and empty text, so no blank row takes space.
            title.setVisibility((titleText == null || titleText.length() == 0) ?
                    View.GONE :
                    View.VISIBLE);
            List<PromBanner.PromBannerItem> list = promBanner.getList();
            // A null list is treated as empty; the adapter then reports one page and binds nothing
            // into it.
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            ViewPager2 viewPager = binding.viewPager;
            pageAdapter = new PageAdapter(list);
            viewPager.setAdapter(pageAdapter);
            // bind() can run many times on a recycled holder; unregistering first keeps exactly
            // one registration of the callback.
            viewPager.unregisterOnPageChangeCallback(pageChangeListener);
            viewPager.registerOnPageChangeCallback(pageChangeListener);
            // Keeps one neighbour page laid out on each side so the transformer can show the pages
            // beside the current one.
            viewPager.setOffscreenPageLimit(1);
            float density = Resources.getSystem()
                    .getDisplayMetrics().density;
            // Converts 40 dp to pixels with the system display density, e.g. a density of 3 gives
            // 120 px.
            int dimensionInPixel1 = (int) (40 * density);
            viewPager.setPageTransformer(new OffsetPageTransformer(dimensionInPixel1, 2));
            ViewPager2 viewPager2 = binding.viewPager;
            Intrinsics.checkNotNullExpressionValue(viewPager2, "viewPager");
            UiUtilsKt.scrollPager(viewPager2, currentPosition, false);
            // ViewPager2 hosts its pages in an inner RecyclerView at child 0; the listener goes
            // there because that view receives the touches.
            View pagerContent = viewPager.getChildAt(0);
            // Pause auto-scrolling while the user is touching the banner
            pagerContent.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        stopAutoScroll();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        startAutoScroll();
                        break;
                }
                // Returning false leaves the event unconsumed, so swiping still works while the
                // timer is paused.
                return false;
            });
            SivProgressIndicator indicator = binding.indicator;
            indicator.setColorType(SivProgressIndicator.IndicatorColor.DARK_GRAY);
            int size = list.size();
            // With a single item there is nothing to step through, so the indicator is hidden and
            // onPageSelected skips updating it.
            boolean isMultiIndicator = size > 1;
            if (isMultiIndicator) {
                indicator.setItemSize(size);
                // Maps the looped page to an item, e.g. with 7 items the starting page 1500 gives
                // 1500 % 7 = 2, the third dot.
                int index = currentPosition % size;
                indicator.setIndicator(index);
            }
            indicator.setVisibility(isMultiIndicator ? View.VISIBLE :
                                    View.GONE);
            View btnImg = binding.couponLayer;
            btnImg.setOnClickListener(MenuClickListener.COUPON_DOWNLOAD);
        }
    }

    /**
     * Records each selected page and, when the indicator is shown, moves it to position modulo the
     * item count, e.g. page 1503 of 4 items selects dot 3.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(final int position) {
            currentPosition = position;
            if (binding.indicator.getVisibility() == View.VISIBLE) {
                PageAdapter pageAdapter = PromBannerViewHolder.this.pageAdapter;
                // Only reachable before the first bind(), since bind() sets pageAdapter before
                // registering this callback.
                if (pageAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pageListAdapter");
                    throw null;
                }
                int index = position % pageAdapter.items.size();
                binding.indicator.setIndicator(index);
            }
        }
    };

    @Override
    public void onDisappeared() {
        super.onDisappeared();
        stopAutoScroll();
    }

    public final void startAutoScroll() {
        // Clearing first means repeated calls, from onAppeared, ON_RESUME and touch release, never
        // leave two timers running.
        stopAutoScroll();
        // The first tick arrives 5 seconds after subscribing and then every 5 seconds, delivered
        // on the main thread; errors go to the second consumer instead of being thrown.
        Disposable autoScrollTimer = Observable.interval(5_000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BannerTickCallback(this), ApiSwitchHandler.PROM_BANNER);
        CompositeDisposable compositeDisposable = this.compositeDisposable.getValue();
        Intrinsics.checkNotNull(compositeDisposable, "compositeDisposable");
        compositeDisposable.add(autoScrollTimer);
    }

    public final void stopAutoScroll() {
        // clear() disposes every timer but keeps the container usable, so startAutoScroll can add
        // a new one afterwards.
        this.compositeDisposable.getValue()
                .clear();
    }

    /**
     * Pages of the banner; items is fixed per adapter, so bind() replaces the whole adapter when
     * the data changes.
     */
    public final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final List<PromBanner.PromBannerItem> items;

        public PageAdapter(List<PromBanner.PromBannerItem> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int position) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            ViewPromBannerItemBinding binding = ViewPromBannerItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026, false\n                )");
            return new ItemViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            int size = this.items.size();
            // Zero or one item gives a single page, so the pager cannot be swiped.
            if (size <= 1) {
                return 1;
            } else {
                // Large page count so the banner appears to loop endlessly
                return 3000;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder itemViewHolder =
                    (ItemViewHolder) holder;
            Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
            // Guards the modulo below, which would divide by zero on an empty list.
            if (!this.items.isEmpty()) {
                // Wraps the page index onto the list, e.g. page 1501 with 3 items binds item 1501
                // % 3 = 1.
                int pos = position % this.items.size();
                PromBanner.PromBannerItem item =
                        CollectionsKt.getOrNull(this.items, pos);
                if (item != null) {
                    ViewPromBannerItemBinding binding = itemViewHolder.binding;
                    ImageView img = binding.img;
                    Intrinsics.checkNotNullExpressionValue(img, "img");
                    // Applied on every bind, so a recycled page view gets the same size again
                    // before the new image is loaded.
                    UiUtilsKt.setSizeDp(img, 312, 349);
                    ((RequestBuilder) Glide.with(itemViewHolder.itemView.getContext())
                            .load(item.getImgPath())
                            .placeholder(R.drawable.placeholder_1x1)).into(binding.img);
                    // Each bind overwrites the texts and the click listener, so a recycled page
                    // never keeps the previous item's content.
                    binding.title.setText(item.getTxt());
                    binding.subTitle.setText(item.getSubTxt());
                    binding.getRoot().setOnClickListener(new ItemClickListener(item));
                }
            }
        }
    }

    /**
     * Holds the binding of one page so onBindViewHolder can reach the image and texts without
     * looking them up again.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ViewPromBannerItemBinding binding;

        public ItemViewHolder(ViewPromBannerItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(PromBannerViewHolder.this, "this$0");
            this.binding = binding;
        }
    }
}
