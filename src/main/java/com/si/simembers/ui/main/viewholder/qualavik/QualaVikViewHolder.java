package com.si.simembers.ui.main.viewholder.qualavik;

import androidx.lifecycle.LifecycleOwner;

import com.si.simembers.databinding.ViewQualaVikModuleBinding;
import com.si.simembers.model.home.QualaVik;
import com.si.simembers.ui.main.ModuleData;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.home.ui.BaseLiveViewHolder;
import app.home.ui.HomeBannerCallbacks;
import app.qualavik.PagerScrollListener;
import app.qualavik.QualaVikAdapter;
import app.qualavik.QualaVikTicker;
import app.ui.UiUtilsKt;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

// The time deal module: a looping pager of deal cards with a ticking countdown that moves on by
// itself (QualaVikTicker), with its edge pages and indicator kept by PagerScrollListener
public final class QualaVikViewHolder extends BaseLiveViewHolder {
    // First real page of the looping list (page 0 is the copy of the last deal)
    public static final int DEFAULT_INDEX = 1;
    // Countdown ticks (1 s each) shown on a page before the pager moves on
    private static final long TICKS_PER_PAGE = 3L;

    public final ViewQualaVikModuleBinding binding;
    public final LifecycleOwner lifecycleOwner;
    public final QualaVikAdapter qualaVikAdapter = new QualaVikAdapter(QualaVikAdapter.DealViewHolder.VIEW_TYPE_DEAL);
    public int startPosition = DEFAULT_INDEX;
    public int infiniteSize;
    private Disposable refresh;

    public QualaVikViewHolder(ViewQualaVikModuleBinding binding, LifecycleOwner lifecycleOwner) {
        super(binding.getRoot());
        this.binding = binding;
        this.lifecycleOwner = lifecycleOwner;
        binding.viewPager.setAdapter(qualaVikAdapter);
        binding.viewPager.registerOnPageChangeCallback(new PagerScrollListener(this, binding.viewPager));
    }

    @Override
    public void bind(Object obj, int i) {
        // Gson builds the answer's QualaVik without its initialiser (no infiniteList): a copy builds it
        QualaVik qualaVik = ((ModuleData.QualaVikModule) obj).getQualaVik().copy();
        qualaVikAdapter.modulePosition = getBindingAdapterPosition();
        binding.title.setText(qualaVik.getTitle());
        // A single deal has no looping copies, so it is shown as it is
        List<QualaVik.Deal> deals = qualaVik.getInfiniteList().isEmpty() && qualaVik.getList() != null
                ? qualaVik.getList() : qualaVik.getInfiniteList();
        infiniteSize = deals.size();
        binding.indicator.setItemSize(infiniteSize > 3 ? infiniteSize - 2 : 0);
        qualaVikAdapter.submitList(deals, () -> {
            if (infiniteSize > 1) {
                UiUtilsKt.scrollPager(binding.viewPager, startPosition, false);
            }
        });
        scheduleRefresh();
    }

    // Pick state changes reach the cards through the adapter's own diff (a Boolean payload)
    @Override
    public void onPartialBind(Object obj) {
        QualaVik qualaVik = ((ModuleData.QualaVikModule) obj).getQualaVik();
        qualaVikAdapter.submitList(qualaVik.getInfiniteList().isEmpty() ? qualaVik.getList() : qualaVik.getInfiniteList());
    }

    // Ticks the countdown every second and, after TICKS_PER_PAGE ticks, moves to the next page;
    // the pager settling there schedules the next round (PagerScrollListener)
    public final void scheduleRefresh() {
        stopRefresh();
        if (infiniteSize == 0) {
            return;
        }
        QualaVikTicker ticker = new QualaVikTicker(this, 0);
        Observable<Long> ticks = Observable.interval(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread());
        refresh = infiniteSize > 1
                ? ticks.take(TICKS_PER_PAGE).subscribe(ticker, HomeBannerCallbacks.qualaVikErrorHandler, new QualaVikTicker(this, 1))
                : ticks.subscribe(ticker, HomeBannerCallbacks.qualaVikErrorHandler);
    }

    private void stopRefresh() {
        if (refresh != null) {
            refresh.dispose();
            refresh = null;
        }
    }

    @Override
    public void onAppeared() {
        super.onAppeared();
        scheduleRefresh();
    }

    @Override
    public void onDisappeared() {
        super.onDisappeared();
        stopRefresh();
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        stopRefresh();
    }
}
